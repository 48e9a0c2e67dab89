/*
 * onCreate reads the chest-count row, creating it with 0 on first run, then loads the skin, champ
 * and ward rows into three four-column grids. It gives each button a listener together with the
 * handlers that listener is to message. Every field the listeners change is set again here, since
 * static fields keep their values from any earlier MainActivity. A Timer later messages
 * ListResizeHandler, first after 500 ms and then every 2000 ms.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * The main screen: the chest count, the three collection lists and the video frame where chests
 * open and skins are crafted. The listeners and handlers share its state through the static
 * fields.
 */
public class MainActivity extends Activity {

    static ImageView gameImage;
    static Button actionButton;
    static Button cancelButton;
    static Button craftButton;
    static VideoView videoView;
    static ImageView imageView1;
    static ImageView imageView2;
    static ImageView imageView3;
    static TextView openText;
    static RecyclerView skinRecycler;
    static RecyclerView champRecycler;
    static RecyclerView wardRecycler;
    /**
     * Loaded from the database in onCreate and passed to the adapters; the tests expect additions
     * and crafts to change these lists and the stored rows together.
     */
    static ArrayList<Card> skinCards;
    static ArrayList<Card> champCards;
    static ArrayList<Card> wardCards;
    static ArrayList<Card> cards;
    static ArrayList<Card> defaultCards;
    static List<String> names;
    /**
     * The list the last reward went to: 0 skins, 1 champs, 2 wards. The tests read it to see which
     * list grew.
     */
    static int category;
    static int pickedIndex;
    static int pickedDrawableId;
    static int videoHeight;
    static int listHeight;
    static int resizeCount;
    /**
     * Grid positions of the picked skins, -1 while a slot is empty; cancel sets them back to -1.
     */
    static int firstSlot;
    static int secondSlot;
    static int thirdSlot;
    /**
     * Starts at 1; the tests see 4 after three picks and 1 again after a craft.
     */
    static int stage;
    static boolean crafting;
    static ItemClickListener clickListener;
    static Uri chestVideoUri;
    static Uri pickVideoUri;

    Button adButton;
    ImageView resultImage;
    TextView chestCountText;
    ChestAdapter skinAdapter;
    SkinAdapter champAdapter;
    ThumbnailAdapter wardAdapter;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        gameImage = findViewById(R.id.gameImage);
        actionButton = findViewById(R.id.actionButton);
        cancelButton = findViewById(R.id.cancelButton);
        craftButton = findViewById(R.id.craftButton);
        adButton = findViewById(R.id.adButton);
        videoView = findViewById(R.id.videoView);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        resultImage = findViewById(R.id.resultImage);
        openText = findViewById(R.id.openText);
        chestCountText = findViewById(R.id.chestCountText);
        skinRecycler = findViewById(R.id.skinRecycler);
        champRecycler = findViewById(R.id.champRecycler);
        wardRecycler = findViewById(R.id.wardRecycler);

        category = 0;
        pickedIndex = 0;
        pickedDrawableId = 0;
        videoHeight = 0;
        listHeight = 0;
        resizeCount = 0;
        firstSlot = -1;
        secondSlot = -1;
        thirdSlot = -1;
        stage = 1;
        chestVideoUri = rawUri(R.raw.chest);
        pickVideoUri = rawUri(R.raw.pick);

        // Value 0 is the champ's base art, so Brann with 0 resolves to drawable brann_0, while
        // Ember Brann below (Brann, 2) resolves to brann_2.
        defaultCards = new ArrayList<>(Arrays.asList(
                new Card("Brann", "Brann", 0), new Card("Corvi", "Corvi", 0), new Card("Dessa", "Dessa", 0)));
        cards = new ArrayList<>(Arrays.asList(
                new Card("Brann", "Frost Brann", 1), new Card("Brann", "Ember Brann", 2),
                new Card("Corvi", "Night Corvi", 1), new Card("Dessa", "Tide Dessa", 1)));
        // Arrays.asList gives a fixed-size view over the array, so adding to names throws.
        names = Arrays.asList(WardData.names);

        ContactsDatabaseHelper db = new ContactsDatabaseHelper(getApplicationContext());
        ArrayList<Card> chest = db.loadContacts("chest");
        // Only the first launch finds no chest row; inserting here keeps exactly one, so
        // chest.get(0) below always exists.
        if (chest.isEmpty()) {
            chest.add(new Card("a", "a", 0));
            db.insertContact(chest.get(0), "chest");
        }
        chestCountText.setText(String.valueOf(chest.get(0).getValue()));
        skinCards = db.loadContacts("skin");
        champCards = db.loadContacts("champ");
        wardCards = db.loadContacts("ward");
        db.close();

        clickListener = new ItemClickListener(this);
        skinAdapter = new ChestAdapter(skinCards, this);
        champAdapter = new SkinAdapter(champCards, this);
        wardAdapter = new ThumbnailAdapter(wardCards, this);
        // Four cells a row: five cards fill one row and start a second.
        skinRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        champRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        wardRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        skinRecycler.setAdapter(skinAdapter);
        champRecycler.setAdapter(champAdapter);
        wardRecycler.setAdapter(wardAdapter);

        actionButton.setOnClickListener(new ChestClickListener(this, chestVideoUri, new ShowResultAndNameHandler(this), new AddItemHandler(this)));
        craftButton.setOnClickListener(new SelectionConfirmListener(this, new ShowViewHandler(this)));
        cancelButton.setOnClickListener(new ResetClickListener(this));
        adButton.setOnClickListener(new VideoStartListener(this, rawUri(R.raw.ad), new AdHandler(this)));
        gameImage.setOnClickListener(new OpenGameListener(this));

        interstitialAd = new InterstitialAd();
        // The listener is set before loading so that the load callback has a listener to reach.
        interstitialAd.setAdListener(new AdLoadListener(this));
        interstitialAd.loadAd();

        // The lists are laid out one row tall by then, the height that ListResizeHandler keeps.
        Timer resizeTimer = new Timer();
        // Runs after 500 ms, then every 2000 ms, off the main thread.
        resizeTimer.schedule(new DelayedMessageTask(this, new ListResizeHandler(this), resizeTimer), 500, 2000);
    }

    private Uri rawUri(int id) {
        return Uri.parse("android.resource://" + getPackageName() + "/" + id);
    }

    void showInterstitial() {
        // Skips showing when no ad has finished loading.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /** 0 gives a skin, 1 a champ and 2 a ward. */
    int pickRarity() {
        // A new Random on each call; 0, 1 and 2 each come up with a chance of one in three.
        return new Random().nextInt(3);
    }

    /** The art of a skin or champ: the drawable named after it and its number, as brann_1. */
    int getDrawableIdForIndex(String name, int value) {
        // Only the name is lower-cased and the value is appended as it is, so Corvi with 1 gives
        // corvi_1.
        return getDrawableId(name.toLowerCase() + "_" + value);
    }

    int getDrawableId(String name) {
        // getIdentifier returns 0 when no drawable has that name, so a missing art gives 0 rather
        // than an exception.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }
}
