/*
 * Checks under Robolectric that the native-ad layout factories inflate their layouts into wrapper
 * bindings whose fields hold the views found by id, and that the MAX native configs report a
 * layout that contains their media view. Missing-view cases come from parentWithout, whose context
 * hands out a LayoutInflater that removes one view after every inflation. The factory's binding
 * step then meets a layout without that view and must throw a NullPointerException that names the
 * resource id.
 */
package app.nativead.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import maxnative.MaxNativeLayoutConfig;
import nativead.NativeAdLayoutFactory;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLayoutTest {
    /**
     * The Robolectric application, used as the base context by every test here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A parent whose inflater drops the view with the given id from each layout it inflates. */
    private FrameLayout parentWithout(int id) {
        // The inflater is built from the base context's own inflater. Asking this wrapper instead
        // would call getSystemService again while inflater is still null and recurse without end.
        Context base = context;
        return new FrameLayout(new ContextWrapper(base) {
            private LayoutInflater inflater;

            @Override
            public Object getSystemService(String name) {
                // Only the inflater service is replaced; every other service lookup goes to the
                // application.
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) return super.getSystemService(name);
                // Created lazily once and cached, so each lookup through this wrapper returns the
                // same dropping inflater.
                if (inflater == null) {
                    inflater = new LayoutInflater(LayoutInflater.from(base), this) {
                        @Override
                        public LayoutInflater cloneInContext(Context newContext) {
                            // cloneInContext is abstract in LayoutInflater. Returning this
                            // instance keeps the dropping behaviour when code asks for a copy
                            // bound to another context.
                            return this;
                        }

                        @Override
                        public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                            // Inflates normally first; the view is removed from the finished tree
                            // afterwards.
                            View view = super.inflate(resource, root, attachToRoot);
                            View dropped = view.findViewById(id);
                            ((ViewGroup) dropped.getParent()).removeView(dropped);
                            // The returned tree lacks the view, so a later lookup by that id finds
                            // nothing.
                            return view;
                        }
                    };
                }
                return inflater;
            }
        });
    }

    /**
     * Expects inflateBinding to throw a NullPointerException whose message ends in the
     * package-qualified entry name, so idName must match the id exactly as written in the layout,
     * for example "ad_desc".
     */
    private static void assertMissing(NativeAdLayoutFactory factory, ViewGroup parent, String idName) {
        try {
            factory.inflateBinding(parent);
            // fail throws an AssertionError, which the NullPointerException catch below does not
            // swallow. A factory that binds without error therefore fails the test.
            fail("a missing view must fail");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.ikeyboard.theme.sad.emojis.gravity:id/" + idName, e.getMessage());
        }
    }

    @Test
    public void mediaFactoriesInflateTheirLayoutsIntoBindings() {
        // One parent serves both factories. The zero child count at the end shows that inflating a
        // binding does not attach its root to the parent.
        FrameLayout parent = new FrameLayout(context);
        NativeAdMediaLayout5Wrapper five = (NativeAdMediaLayout5Wrapper) new NativeAdMediaLayout5Factory().inflateBinding(parent);
        NativeAdMediaLayout6Wrapper six = (NativeAdMediaLayout6Wrapper) new NativeAdMediaLayout6Factory().inflateBinding(parent);

        assertTrue(five.getRoot() instanceof CardView);
        // assertSame requires the binding to hold the very view instance found in the inflated
        // root.
        assertSame(five.getRoot().findViewById(R.id.ad_button), five.binding.adButton);
        assertSame(five.getRoot().findViewById(R.id.media_view), five.binding.mediaView);
        assertSame(five.getRoot().findViewById(R.id.container), five.binding.container);
        assertNotNull(six.binding.adTitle);
        assertNotNull(six.binding.adDesc);
        assertNotNull(six.binding.adIcon);
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void theNoMediaFactoryUsesItsRootAsTheAdView() {
        NativeAdNoMediaWrapper wrapper = (NativeAdNoMediaWrapper) new NativeAdNoMediaFactory().inflateBinding(new FrameLayout(context));
        assertTrue(wrapper.getRoot() instanceof NativeAdView);
        // The binding's root and its NativeAdView field are one object, so the ad view is the
        // layout's top view.
        assertSame(wrapper.binding.rootView, wrapper.binding.nativeAdView);
        assertNotNull(wrapper.binding.bodyTV);
        assertNotNull(wrapper.binding.ctaTV);
        assertNotNull(wrapper.binding.iconIV);
        assertNotNull(wrapper.binding.titleTV);
    }

    @Test
    public void theFirstMissingViewIsNamed() {
        // Each case removes a single id from one factory's layout and expects that id's name in
        // the error.
        assertMissing(new NativeAdMediaLayout5Factory(), parentWithout(R.id.ad_desc), "ad_desc");
        assertMissing(new NativeAdMediaLayout6Factory(), parentWithout(R.id.mediaGroup), "mediaGroup");
        assertMissing(new NativeAdNoMediaFactory(), parentWithout(R.id.ctaTV), "ctaTV");
    }

    @Test
    public void maxNativeConfigsNameTheirLayoutAndMediaView() {
        // configs and layouts are paired by index.
        MaxNativeLayoutConfig[] configs = {new MaxNativeLayout2Config(), new MaxNativeLayout3Config()};
        int[] layouts = {R.layout.max_native2, R.layout.max_native3};
        for (int i = 0; i < configs.length; i++) {
            assertEquals(layouts[i], configs[i].getLayoutRes());
            // Inflated with no parent only to prove that the media view id named by the config
            // exists in that layout.
            View layout = LayoutInflater.from(context).inflate(configs[i].getLayoutRes(), null);
            assertNotNull(layout.findViewById(configs[i].getMediaViewId()));
        }
    }
}
