/*
 * Robolectric tests for NetworkFragment's static-address form. They fill in IP, mask, gateway and
 * DNS, tap save, and read the result from fragment.netUtil.mNetworkInfo. One test saves with
 * Ethernet off and then again with it on and a valid mask. The other uses a mask with a zero octet
 * between full ones and expects it not to be stored.
 */
package com.evvelix.fomako.kd.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.fragment.app.FragmentActivity;

import com.evvelix.fomako.kd.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NetworkFragmentTest {

    @Test
    public void aStaticAddressIsSavedOnceEthernetIsOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NetworkFragment fragment = new NetworkFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The first save runs with the switch off; the assertions check only the later save made
        // with it on.
        fragment.binding.ethswimg.setChecked(false);
        fragment.binding.networkSave.performClick();

        fragment.binding.ethswimg.setChecked(true);
        // check() selects the static radio button before the address fields are filled.
        fragment.binding.networkRadioGroup.check(R.id.static_ip);
        fragment.binding.etIpAddress.setText("192.168.5.20");
        fragment.binding.etNetMask.setText("255.255.255.0");
        fragment.binding.etGateway.setText("192.168.5.1");
        fragment.binding.etDns1.setText("192.168.5.1");
        fragment.binding.networkSave.performClick();

        assertEquals("192.168.5.20", fragment.netUtil.mNetworkInfo.getIp());
        assertEquals("255.255.255.0", fragment.netUtil.mNetworkInfo.getNetmask());
    }

    @Test
    public void aMaskWithAZeroOctetBetweenFullOnesIsNotSaved() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NetworkFragment fragment = new NetworkFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.binding.ethswimg.setChecked(true);
        fragment.binding.networkRadioGroup.check(R.id.static_ip);
        fragment.binding.etIpAddress.setText("192.168.5.21");
        fragment.binding.etNetMask.setText("255.0.255.0");
        fragment.binding.etGateway.setText("192.168.5.1");
        fragment.binding.etDns1.setText("192.168.5.1");
        fragment.binding.networkSave.performClick();
        // Idling runs any posted work, so a delayed write of the mask would also show before the
        // check.
        ShadowLooper.idleMainLooper();

        // assertNotEquals accepts whatever mask was there before; only the rejected value must be
        // absent.
        assertNotEquals("255.0.255.0", fragment.netUtil.mNetworkInfo.getNetmask());
    }
}
