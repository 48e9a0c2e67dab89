/*
 * Checks the database helper on its own: rows are filtered by their second argument, counted all
 * together, and deleted by shown name, and the count row is updated in place. Each test relies on
 * Robolectric's fresh application, and so an empty database, at its start.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ContactsDatabaseHelperTest {

    /**
     * JUnit builds a new test object for each method, so each test gets its own helper.
     */
    private final ContactsDatabaseHelper db = new ContactsDatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void rowsAreLoadedByDesteAndCountedTogether() {
        db.insertContact(new Card("Brann", "Frost Brann", 7), "skin");
        db.insertContact(new Card("Corvi", "Corvi", 8), "champ");
        db.insertContact(new Card("Dessa", "Tide Dessa", 9), "skin");

        ArrayList<Card> skins = db.loadContacts("skin");
        // Two of the three rows carry skin, and they come back in insertion order.
        assertEquals(2, skins.size());
        assertEquals("Brann", skins.get(0).getName());
        assertEquals("Frost Brann", skins.get(0).getImageName());
        assertEquals(7, skins.get(0).getValue());
        assertEquals("Tide Dessa", skins.get(1).getImageName());
        assertTrue(db.loadContacts("ward").isEmpty());
        // Counting ignores the second argument: 2 skins plus 1 champ give 3.
        assertEquals(3, db.countContacts());
    }

    @Test
    public void theUpdateRewritesOnlyTheARowsAsChest() {
        db.insertContact(new Card("a", "a", 0), "chest");
        db.insertContact(new Card("Brann", "Frost Brann", 7), "skin");

        // One row changes; the skin row keeps 7 and no second chest row appears.
        assertEquals(1, db.updateContact(new Card("a", "a", 5)));
        assertEquals(5, db.loadContacts("chest").get(0).getValue());
        assertEquals(7, db.loadContacts("skin").get(0).getValue());
        assertEquals(1, db.loadContacts("chest").size());
    }

    @Test
    public void deleteTakesEveryRowWithTheSkinName() {
        db.insertContact(new Card("Brann", "Frost Brann", 7), "skin");
        db.insertContact(new Card("Brann", "Frost Brann", 7), "skin");
        db.insertContact(new Card("Corvi", "Night Corvi", 8), "skin");

        // Deleting by shown name removes both Frost Brann rows and leaves Night Corvi.
        db.deleteContact("Frost Brann");
        ArrayList<Card> skins = db.loadContacts("skin");
        assertEquals(1, skins.size());
        assertEquals("Night Corvi", skins.get(0).getImageName());
    }
}
