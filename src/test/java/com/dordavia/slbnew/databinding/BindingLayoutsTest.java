/*
 * Inflates every layout that the generated data binding mapper knows and checks that each binding
 * fills its view fields. It scans R.layout by reflection and asks the mapper for each name's
 * "layout/<name>_0" tag. It inflates each match into a detached FrameLayout under AppTheme and
 * requires a class ending in BindingImpl.
 */
package com.dordavia.slbnew.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dordavia.slbnew.DataBinderMapperImpl;
import com.dordavia.slbnew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutInflatesToItsImplWithEveryViewSet() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            // A zero id from the mapper marks a layout without a binding, so it is skipped and not
            // counted.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(activity), false);
            assertNotNull(layout.getName(), binding);
            assertTrue(layout.getName(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
            // The public view fields are declared on the Impl's superclass. isInstance is false
            // for null, so a view left unset fails with the layout and field name.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) && Modifier.isPublic(field.getModifiers())) {
                    Object view = field.get(binding);
                    assertTrue(layout.getName() + "." + field.getName(), field.getType().isInstance(view));
                }
            }
            count++;
        }
        // Pins the number of binding layouts at 27; adding or removing a binding layout changes
        // this number.
        assertEquals(27, count);
    }
}
