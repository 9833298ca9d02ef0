/*
 * Inflates generated bindings with an inflater themed with the app theme and checks them against
 * their layouts. View-binding fields must be the same views that findViewById returns, and each
 * binding class listed must inflate through its static inflate method. For the data-bound search
 * row, setting its variables schedules a rebind. Idling the main looper runs it, and the rebind
 * sets the click handler, which gets the view, bean and position.
 */
package com.evvelix.fomako.kd.live.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.data.DeviceSearchResultItem;
import com.evvelix.fomako.kd.live.interfaces.ItemClick;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Layouts that use theme attributes fail to inflate without the app theme, so a plain
        // application context is not enough.
        inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void viewBindingHoldsTheViewsOfItsLayout() {
        DialogAddManuallyBinding binding = DialogAddManuallyBinding.inflate(inflater);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.manual_ip), binding.manualIp);
        assertSame(root.findViewById(R.id.manual_save_bt), binding.manualSaveBt);
        assertSame(root.findViewById(R.id.namelay), binding.namelay);
        // A section that the dialog hides takes its fields with it.
        assertSame(binding.namelay, binding.manualDeviceName.getParent());
    }

    @Test
    public void everyViewBoundLayoutHasTheViewsItsBindingLooksUp() throws Exception {
        Class<?>[] bindings = {ActivityLockBinding.class, ActivityPreviewBinding.class,
                ActivitySplashBinding.class, DialogAddManuallyBinding.class, DialogAddUserInfoBinding.class,
                DialogCheckGosysBinding.class, DialogEditViscaBinding.class, DialogGroupAddBinding.class,
                DialogLoaddingBinding.class, DialogProFormatBinding.class, DialogSearchResultBinding.class,
                DialogSimpleTipsBinding.class, DialogTourAddBinding.class, DialogVideoChlAddBinding.class,
                ItemRecordViewBinding.class, PopFnhexitemBinding.class, PopProtocolBinding.class,
                ViewDialogConfirmBinding.class, ViewDialogEditpresetBinding.class, ViewDialogPtzmenuBinding.class,
                ViewDialogSetfnBinding.class, ViewDialogSetfnListBinding.class, ViewDialogSetndiBinding.class,
                ViewDialogTallyBinding.class, ViewDialogTourTimeBinding.class, ViewItemCamerasBinding.class,
                ViewItemGroupCamerasBinding.class, ViewItemGroupsBinding.class, ViewItemMcamerasBinding.class,
                ViewItemMgroupBinding.class, ViewItemPresetBinding.class, ViewItemTourBinding.class,
                ViewItemTourPresetBinding.class};
        for (Class<?> type : bindings) {
            // bind throws on a missing id, and the cast to each field's type throws on a wrong view.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The class name is the assertion's message, so a failure names the binding.
            assertTrue(type.getSimpleName(), binding.getRoot() != null);
        }
    }

    @Test
    public void dataBindingMapsItsViewsAndItsClickReachesTheHandler() {
        ItemDeviceSearchResultBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_device_search_result, null, false);
        View root = binding.getRoot();

        assertSame(root.findViewById(R.id.item_layout), binding.itemLayout);
        assertSame(root.findViewById(R.id.check_box), binding.checkBox);
        assertSame(root.findViewById(R.id.ip), binding.ip);
        // The root's tag that located it is cleared, and the root leads back to its binding.
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));

        DeviceSearchResultItem bean = new DeviceSearchResultItem("192.168.1.20", 80);
        List<Object> clicks = new ArrayList<>();
        binding.setBean(bean);
        binding.setP(3);
        // The cast fixes the lambda to ItemClick of DeviceSearchResultItem, matching the setter's
        // parameter.
        binding.setIc((ItemClick<DeviceSearchResultItem>) (view, item, position) -> {
            clicks.add(view);
            clicks.add(item);
            clicks.add(position);
        });
        // The listener is set by the rebind that the binding asked for, once the main thread is idle.
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(binding.hasPendingBindings());

        binding.itemLayout.performClick();
        // One click must deliver the clicked view, the bound bean and the position 3 set above, in
        // that order.
        assertEquals(Arrays.asList(binding.itemLayout, bean, 3), clicks);
    }
}
