// Stand-in for the interface the data-binding compiler generates into an app. The app declares no
// instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
