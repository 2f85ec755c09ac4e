package android.viewbinding;

import android.view.View;

/**
 * Stand-in for android.viewbinding.ViewBinding: com.android.databinding:viewbinding is not served,
 * and ViewDataBinding (data binding library 9.x) implements this interface.
 */
public interface ViewBinding {
  View getRoot();
}
