// Stand-in for androidx's unserved viewbinding artifact: the one interface that the data binding runtime implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
