package com.solrevo.greenwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.rallemex.uic.storage.SpUtil;
import com.solrevo.greenwifi.ui.SplashAct;
import com.solrevo.greenwifi.ui.channel.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    @Test
    public void firstLaunchWaitsForAgreementThenOpensMain() throws Exception {
        ActivityController<SplashAct> controller = Robolectric.buildActivity(SplashAct.class).setup();
        SplashAct splash = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("ensure");
        assertNotNull(dialog);
        // the bar does not move while the agreement is up
        TestSupport.idleFor(3000);
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);

        dialog.getDialog().findViewById(R.id.agree).performClick();
        assertFalse((boolean) SpUtil.get(splash, "sp_baseinfo_file", "first_install_app", true));
        Intent next = TestSupport.waitForStart(splash, 15000);
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("fromAct"));
        assertTrue(splash.isFinishing());
    }
}
