/*
 * Tests of SplashAct on first and later launches. agreement() idles the looper so the agreement
 * dialog, tagged "ensure", is committed before it is looked up. On a first install the splash
 * waits for agreement before moving on, and refusing finishes the screen and keeps the
 * first-install flag. On a later launch, with first_install_app false in the sp_baseinfo_file
 * preferences, there is no dialog; the splash reports and opens MainAct. Because the splash's
 * progress runs in real time, the tests wait with waitForStart.
 */
package com.solrevo.greenwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rallemex.uic.storage.SpUtil;
import com.solrevo.greenwifi.ui.PrivatePolicyAct;
import com.solrevo.greenwifi.ui.SplashAct;
import com.solrevo.greenwifi.ui.UserAgreementAct;
import com.solrevo.greenwifi.ui.channel.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reportserver.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    private static DialogFragment agreement(SplashAct splash) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("ensure");
    }

    @Test
    public void firstLaunchWaitsForAgreementThenOpensMain() throws Exception {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        DialogFragment dialog = agreement(splash);
        assertNotNull(dialog);
        // the bar does not move while the agreement is up
        TestSupport.idleFor(2500);
        // After 2.5 s of real time, nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getDialog().findViewById(R.id.agree).performClick();
        // Agreeing clears first_install_app at once, before any screen starts.
        assertFalse((boolean) SpUtil.get(splash, "sp_baseinfo_file", "first_install_app", true));
        // Allows up to 15 s, because the progress only starts running once the user has agreed.
        Intent next = TestSupport.waitForStart(splash, 15000);
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("fromAct"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPagesAndRefusingLeaves() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        DialogFragment dialog = agreement(splash);
        TextView text = dialog.getDialog().findViewById(R.id.agreement);
        // The test expects exactly two links: the first opens the user agreement and the second
        // opens the privacy policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals(UserAgreementAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        assertEquals(PrivatePolicyAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        dialog.getDialog().findViewById(R.id.refuse).performClick();
        assertTrue(splash.isFinishing());
        // Refusing leaves first_install_app true, so the next launch asks again.
        assertTrue((boolean) SpUtil.get(splash, "sp_baseinfo_file", "first_install_app", true));
    }

    @Test
    public void laterLaunchReportsAndOpensMainWithoutAsking() throws Exception {
        ReportServer server = new ReportServer(8765);
        server.start();
        try {
            // Marks the install as not the first before the splash is built, since the splash
            // reads the flag during setup.
            SpUtil.put(RuntimeEnvironment.getApplication(), "sp_baseinfo_file", "first_install_app", false);
            SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
            assertNull(agreement(splash));
            Intent next = TestSupport.waitForStart(splash, 15000);
            assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
            assertTrue(server.received().toString().contains("\"name\":\"launch_page\""));
        } finally {
            server.stop();
        }
    }
}
