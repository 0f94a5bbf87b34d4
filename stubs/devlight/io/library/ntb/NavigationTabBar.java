// Stand-in for devlight's NavigationTabBar (devlight.io.library.ntb): an empty View, since the app only declares a field of this type.
package devlight.io.library.ntb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no tabs, unlike the real bar.
 */
public class NavigationTabBar extends View {

    public NavigationTabBar(Context context) {
        super(context);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
