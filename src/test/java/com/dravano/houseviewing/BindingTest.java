/*
 * Checks that each layout with a generated data-binding class inflates through DataBindingUtil
 * into that class's Impl, with every public view field set. Each R.layout field name is turned
 * into a binding class name, layouts without one are skipped, and each match inflates in a fresh
 * AppCompatActivity given the app theme. The number of matches must equal a fixed 48.
 */
package com.dravano.houseviewing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout that has a binding class inflates through DataBindingUtil into it, with every view bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("com.dravano.houseviewing.databinding.");
            // Splits on runs of underscores and capitalizes each part, so activity_main becomes
            // ActivityMainBinding.
            for (String part : layout.getName().split("_+")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> type;
            try {
                type = Class.forName(name + "Binding");
            } catch (ClassNotFoundException e) {
                // Layouts without a binding class are not counted.
                continue;
            }
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The app theme is applied before inflating so theme attributes in the layout resolve.
            host.setTheme(R.style.AppTheme);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(host), layout.getInt(null), null, false);
            assertNotNull(layout.getName(), binding);
            assertEquals(layout.getName(), name + "BindingImpl", binding.getClass().getName());
            for (Field view : type.getFields()) {
                // Only instance fields of View type are checked; static fields and non-view fields
                // are skipped.
                if (!Modifier.isStatic(view.getModifiers()) && View.class.isAssignableFrom(view.getType())) {
                    assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                }
            }
            mapped++;
        }
        // Adding or removing a layout with a binding class changes this count and fails the test.
        assertEquals(48, mapped);
    }
}
