// Stand-in for navigation-ui-ktx's BottomNavigationView extension (androidx.navigation.ui, not served at 2.3.5):
// hands on to NavigationUI.setupWithNavController of the served navigation-ui.
@file:JvmName("BottomNavigationViewKt")

package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
