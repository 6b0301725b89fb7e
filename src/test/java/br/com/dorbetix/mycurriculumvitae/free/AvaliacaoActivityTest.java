/*
 * Checks the rating screen's two paths through rate(), which sets the stars and taps confirm. A
 * rating of 4 asks first and then opens the store page for this package; a rating of 2 only thanks
 * the user with a toast. Both paths finish the screen.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AvaliacaoActivityTest extends AppTestBase {

    @Test
    public void fourStarsAskAndOpenTheStoreFewerThankAndClose() {
        AvaliacaoActivity rate = rate(4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + AppTestBase.PKG, store.getDataString());
        assertTrue(rate.isFinishing());

        // Clears the last dialog, so the null check below sees only the 2-star run.
        ShadowAlertDialog.reset();
        rate = rate(2);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(rate).getNextStartedActivity());
        assertEquals(rate.getString(R.string.avaliacao_obrigado), ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
    }

    /** Opens the rating screen, sets the stars as a user does and taps the confirm button. */
    static AvaliacaoActivity rate(int stars) {
        AvaliacaoActivity rate = Robolectric.buildActivity(AvaliacaoActivity.class).setup().get();
        ((RatingBar) rate.findViewById(R.id.ratingBarAvaliacao)).setRating(stars);
        ((Button) rate.findViewById(R.id.buttonAvaliacao)).performClick();
        // Runs queued main-looper work so the dialog or toast exists before the caller checks it.
        idle();
        return rate;
    }
}
