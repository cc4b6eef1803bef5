/*
 * Loads a video feed on a background thread and shows it in a RecyclerView. onViewCreated shows
 * the loading view, reads the feed address from the shared settings with a string resource as
 * fallback, and starts a plain thread that downloads the feed with OkHttp and parses it with an
 * XmlPullParser. The result is posted to the main looper and shown by showVideos. The thread is
 * not tied to the view's lifecycle, so onDestroyView nulls the binding and showVideos drops
 * results that arrive after that.
 */
package com.dranetix.smartlight.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.adapters.YoutubeRecyclerAdapter;
import com.dranetix.smartlight.databinding.FragmentYoutubeVideosBinding;
import com.dranetix.smartlight.models.YoutubeVideo;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.utils.console;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A top-level screen from the drawer: the videos of the channel's feed (an Atom feed at the
 * "video_feed_url" setting), with a loading view and a no-videos view; a tap opens the video.
 */
public class FragmentYoutubeVideos extends Fragment {

    private static final String TAG = "FragmentYoutubeVideos";

    private FragmentYoutubeVideosBinding binding;
    private YoutubeRecyclerAdapter adapter;
    /**
     * Bound to the main looper, so the thread's result reaches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_youtube_videos, container, false);
        binding.setFragmentYoutubeVideos(this);
        binding.setLifecycleOwner(this);
        adapter = new YoutubeRecyclerAdapter();
        // ACTION_VIEW goes to whichever installed app handles the video's address.
        adapter.setOnItemClickListener((youtubeVideo, position) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeVideo.getVideoUrl()))));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view creation starts from the loading state; the list and the empty view stay
        // hidden until showVideos picks one.
        binding.linearLayoutLoadingVideos.setVisibility(View.VISIBLE);
        binding.linearLayoutNoVideosFound.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        // This is the same settings file ApiClient reads, so a stored video_feed_url overrides the
        // resource default.
        String feedUrl = requireContext().getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE)
                .getString("video_feed_url", getString(R.string.video_feed_url));
        // Network access is not allowed on the main thread, hence the thread; it reaches the views
        // only through the handler.
        new Thread(() -> {
            List<YoutubeVideo> videos = loadVideos(feedUrl);
            handler.post(() -> showVideos(videos));
        }).start();
    }

    /**
     * The list shows only with videos in it.
     */
    private void showVideos(List<YoutubeVideo> videos) {
        // The result may come after onDestroyView nulled the binding or after the fragment was
        // detached; it is dropped then.
        if (binding == null || !isAdded()) {
            return;
        }
        binding.linearLayoutLoadingVideos.setVisibility(View.GONE);
        // An unreadable feed yields an empty list, so a download failure also shows the no-videos
        // view.
        if (videos.isEmpty()) {
            binding.linearLayoutNoVideosFound.setVisibility(View.VISIBLE);
        } else {
            adapter.update(videos);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each entry of the feed: its title, its alternate link (the video) and its thumbnail. A feed
     * that can't be read gives no videos.
     */
    private static List<YoutubeVideo> loadVideos(String feedUrl) {
        List<YoutubeVideo> videos = new ArrayList<>();
        // try-with-resources closes the body stream and the response on every path, a parse error
        // included.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(feedUrl).build()).execute();
             InputStream inputStream = response.body().byteStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take it from the XML declaration.
            parser.setInput(inputStream, null);
            String title = null;
            String videoUrl = null;
            String thumbnailUrl = null;
            // The feed's own title and links are skipped, because fields are read only while
            // inside an entry.
            boolean inEntry = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // getName is null for text events; every use below either puts the literal first
                // or runs only on START_TAG.
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    // A new entry clears the previous entry's values, so a field the entry lacks
                    // stays null rather than carrying over.
                    if ("entry".equals(name)) {
                        inEntry = true;
                        title = null;
                        videoUrl = null;
                        thumbnailUrl = null;
                    } else if (inEntry && "title".equals(name)) {
                        // nextText moves the parser to the title's end tag; the loop's next()
                        // continues after it.
                        title = parser.nextText();
                    } else if (inEntry && "link".equals(name) && "alternate".equals(parser.getAttributeValue(null, "rel"))) {
                        // Only the link with rel alternate is taken; the entry's other links are
                        // skipped.
                        videoUrl = parser.getAttributeValue(null, "href");
                    } else if (inEntry && name.endsWith("thumbnail")) {
                        // Matched by suffix, so a prefixed name such as media:thumbnail is found
                        // too.
                        thumbnailUrl = parser.getAttributeValue(null, "url");
                    }
                } else if (event == XmlPullParser.END_TAG && "entry".equals(name)) {
                    inEntry = false;
                    // Every entry becomes a video, even when its title, link or thumbnail was
                    // missing.
                    videos.add(new YoutubeVideo(title, thumbnailUrl, videoUrl));
                }
            }
        } catch (Exception e) {
            // Any failure (network, body or parse) ends the loop, and the entries parsed before it
            // are still returned.
            console.log(TAG, "Video feed failed = " + e.getMessage());
        }
        return videos;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        // showVideos checks for this null to drop a late result.
        binding = null;
    }
}
