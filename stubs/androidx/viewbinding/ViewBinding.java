// Stand-in for androidx.databinding:viewbinding (not served): the one interface of view-binding
// classes; powerspinner's own binding implements it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
