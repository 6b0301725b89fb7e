/*
 * Exercises the screen that unlocks more templates. Each tap opens an outside page, and on resume
 * the screen decides whether the time away was long enough to credit the rating flag or the
 * WhatsApp share count kept in BonusPreference. The test reads those values back through a new
 * BonusPreference each time, and at the end it checks the plain store links.
 */
package br.com.dorbetix.mycurriculumvitae.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import br.com.dorbetix.mycurriculumvitae.free.preference.BonusPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

/**
 * The user leaves for the store or WhatsApp and comes back: the time away is backdated on the
 * screen's own start date instead of waiting, and the screen's own checks decide.
 */
public class ComoAbrirMaisModelosActitivtyTest extends AppTestBase {

    @Test
    public void ratingAndWhatsappCountOnlyAfterTimeAway() {
        ActivityController<ComoAbrirMaisModelosActitivty> controller =
                Robolectric.buildActivity(ComoAbrirMaisModelosActitivty.class).setup();
        ComoAbrirMaisModelosActitivty screen = controller.get();

        screen.findViewById(R.id.textViewAvaliar).performClick();
        assertEquals("market://details?id=" + AppTestBase.PKG,
                shadowOf(screen).getNextStartedActivity().getDataString());
        // Resumed at once, so the time away is near zero and the rating is not credited.
        controller.pause().resume();
        assertFalse(new BonusPreference(screen).isCompartilhou_app());

        screen.findViewById(R.id.textViewAvaliar).performClick();
        // Set after the tap, nine seconds back, so the following resume counts the time away as
        // long enough to credit the rating.
        screen.dateInicioAvaliar = new Date(System.currentTimeMillis() - 9000);
        controller.pause().resume();
        assertTrue(new BonusPreference(screen).isCompartilhou_app());

        screen.findViewById(R.id.textViewCompWhats).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        // An immediate return leaves the share count at 0.
        controller.pause().resume();
        assertEquals(0, new BonusPreference(screen).getQtd_compartilhamento_whats());

        screen.findViewById(R.id.textViewCompWhats).performClick();
        // Six seconds back is enough for one share: the count becomes 1, and the info text ends
        // with it.
        screen.dateInicioWhats = new Date(System.currentTimeMillis() - 6000);
        controller.pause().resume();
        assertEquals(1, new BonusPreference(screen).getQtd_compartilhamento_whats());
        assertTrue(((TextView) screen.findViewById(R.id.textViewInfoCompartilhamentoWhats))
                .getText().toString().endsWith(" 1"));

        // The last two rows only open store pages; no bonus is checked for them.
        screen.findViewById(R.id.textViewNoticias).performClick();
        assertEquals("market://details?id=com.mms.rssnoticias", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.textViewComprarApp).performClick();
        assertEquals("market://details?id=br.com.dorbetix.mycurriculumvitae",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
