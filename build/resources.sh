#!/usr/bin/env bash
# Resource step of the build: unpacks the AARs' classes onto the class path and runs Debian's aapt over the
# app's and the libraries' resources. It writes R.java for the app and every library package, the resource APK
# and the test_config.properties that Robolectric reads in its binary resource mode.
set -euo pipefail
target=${1:-target}
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/lib-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

resdirs=(-S "$top/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  if [ ! -f "$aar/.unpacked" ] || [ "$file" -nt "$aar/.unpacked" ]; then
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/lib-classes" && unzip -qo "$jar" -d "$target/classes"
    done
    # Debian's aapt knows ids in values only in the older <item type="id"> form
    [ -d "$aar/res" ] && find "$aar/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^/>]*/>|<item type="id" name="\1"/>|g' {} +
    # and ids only after they are declared: let every layout reference declare its id
    [ -d "$aar/res" ] && find "$aar/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    touch "$aar/.unpacked"
  fi
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && resdirs+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -s "$aar/R.txt" ] && packages+=("$pkg")
done

assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.selterel.hkmq
PROPS

# Certificates of the in-process stand-in for the two HTTPS hosts (stubs/standin): a CA, a leaf it signs, and a
# trust store holding the CA
if [ ! -f "$target/standin-trust.p12" ]; then
  t=$target; P="-storetype PKCS12 -storepass changeit"
  rm -f "$t"/standin*.p12 "$t"/standin*.pem
  keytool -genkeypair -alias ca -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin-ca -ext bc:c -keystore "$t/standin-ca.p12" $P
  keytool -exportcert -alias ca -keystore "$t/standin-ca.p12" $P -rfc -file "$t/standin-ca.pem"
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -keystore "$t/standin.p12" $P
  keytool -certreq -alias standin -keystore "$t/standin.p12" $P | keytool -gencert -alias ca -keystore "$t/standin-ca.p12" $P \
    -ext SAN=dns:aip.baidubce.com,dns:api.textin.com,dns:localhost -validity 3650 -rfc > "$t/standin.pem"
  cat "$t/standin-ca.pem" "$t/standin.pem" > "$t/standin-chain.pem"
  keytool -importcert -noprompt -alias standin -keystore "$t/standin.p12" $P -file "$t/standin-chain.pem"
  keytool -importcert -noprompt -alias ca -file "$t/standin-ca.pem" -keystore "$t/standin-trust.p12" $P
fi
