/*
 * Inflates the bgas_sub_description_google layout and passes its root straight to the generated
 * binding class. It then checks that each binding field is the view found by the same id, and that
 * DataBindingUtil.bind returns this same binding for the root. Pending bindings must stay pending
 * while the root is detached and must run once the root becomes the activity's content view.
 */
package androidx.databinding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbenex.accountservices.logic.R;
import com.ralbenex.accountservices.logic.databinding.BgasSubDescriptionGoogleBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    @Test
    public void bindingMapsItsViewsAndRunsBindingsOnceAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.bgas_sub_description_google, null);

        BgasSubDescriptionGoogleBindingImpl binding = new BgasSubDescriptionGoogleBindingImpl(null, root);

        assertSame(root, binding.rootLayout);
        assertNull(root.getTag());
        assertSame(root.findViewById(R.id.header), binding.header);
        assertSame(root.findViewById(R.id.sub_instruction_back), binding.subInstructionBack);
        assertSame(root.findViewById(R.id.tv7), binding.tv7);
        assertSame(binding, DataBindingUtil.bind(root));

        // Idling alone does not run the bindings, because the root has no window yet. Attaching it
        // with setContentView and idling again does run them.
        shadowOf(getMainLooper()).idle();
        assertTrue("bindings wait for the root to be attached", binding.hasPendingBindings());
        activity.setContentView(root);
        shadowOf(getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
