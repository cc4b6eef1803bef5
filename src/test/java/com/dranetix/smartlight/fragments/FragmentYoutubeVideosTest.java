/*
 * Opens the YouTube videos screen of MainActivity from the navigation drawer and checks what it
 * shows for a feed that answers and for one that never does. Each test stores the feed URL in the
 * settings preferences before selecting the drawer item. The shows helper reads a view's
 * visibility, so the list, loading and no-videos views can be checked as three states that exclude
 * each other.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.simulation.VideoFeedServer;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * YouTube videos from the drawer: the list from the video feed, a tap opens the video; the
 * loading view while the feed answers, the no-videos view when it gives none.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentYoutubeVideosTest {

    private MainActivity mainActivity;

    @Before
    public void setUp() {
        TestBluetooth.reset();
        TestApp.signIn(true);
        mainActivity = TestApp.launchMainActivity().get();
    }

    private void openVideos(String feedUrl) {
        // commit writes synchronously, so the URL is stored before the drawer action builds the
        // fragment that reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("video_feed_url", feedUrl).commit();
        ((NavigationView) mainActivity.findViewById(R.id.activity_main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_youtube_videos, 0);
        TestApp.idle();
    }

    private boolean shows(int id) {
        // findViewById returns null for an id missing from the layout, which would throw here, so
        // every id checked must be on the shown screen.
        return mainActivity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theFeedsVideosListAndATapOpensOne() throws Exception {
        VideoFeedServer feed = new VideoFeedServer();
        try {
            feed.addVideo("v1", "Pairing a bulb");
            feed.addVideo("v2", "Setting an alarm");
            openVideos(feed.getFeedUrl());
            // The list becomes visible only once the feed has answered, so the test polls for it
            // instead of asserting at once.
            assertTrue(TestBluetooth.waitFor(() -> shows(R.id.recyclerView)));
            TestApp.idle();
            RecyclerView list = mainActivity.findViewById(R.id.recyclerView);
            // Each added video gives one row, so two rows are expected. Index 1 is the second
            // video, "Setting an alarm", with id v2.
            assertEquals(2, list.getChildCount());
            assertTrue(TestApp.texts(list).contains("Setting an alarm"));

            list.getChildAt(1).performClick();
            Intent started = shadowOf(mainActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // The tapped video's id is put after the feed server's base URL as a watch?v= query,
            // giving base + "watch?v=v2".
            assertEquals(feed.getBaseUrl() + "watch?v=v2", started.getDataString());
        } finally {
            feed.stop();
        }
    }

    @Test
    public void aFeedThatCantBeReadShowsLoadingThenNoVideos() throws Exception {
        // Port 0 picks a free port, and a backlog of 1 lets one connection wait. The socket never
        // accepts, so the feed request gets no reply while it is open.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        openVideos("http://127.0.0.1:" + silent.getLocalPort() + "/feeds/videos.xml");
        assertTrue(shows(R.id.linearLayoutLoadingVideos));
        assertTrue(!shows(R.id.linearLayoutNoVideosFound) && !shows(R.id.recyclerView));

        // Closing the socket ends the unanswered request. Only after that may the no-videos view
        // replace the loading view.
        silent.close();
        assertTrue(TestBluetooth.waitFor(() -> shows(R.id.linearLayoutNoVideosFound)));
        assertTrue(!shows(R.id.linearLayoutLoadingVideos) && !shows(R.id.recyclerView));
    }
}
