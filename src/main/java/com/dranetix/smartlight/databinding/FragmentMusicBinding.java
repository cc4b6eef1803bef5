/*
 * Binding for the music layout. Its RelativeLayout root holds a play/stop button, two image views,
 * an AppCompatImageView, a nested RelativeLayout for the voice icon, a volume text view and a
 * VuMeterView. inflate builds R.layout.fragment_music detached, attaches it only on request and
 * hands it to bind. bind resolves the seven children by id in a fixed order, and the first missing
 * one raises a NullPointerException that carries its resource name. All fields are final and
 * filled only when every lookup succeeds.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.vumeter.VuMeterView;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentMusicButtonPlayStop;

  @NonNull
  public final ImageView fragmentMusicCircleimageviewMusic;

  @NonNull
  public final ImageView fragmentMusicImageviewVoice;

  @NonNull
  public final AppCompatImageView fragmentMusicIvLaunchMusic;

  /**
   * A container inside the root, separate from the root view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout fragmentMusicRelativelayoutVoiceIcon;

  @NonNull
  public final TextView volumeLevel;

  /**
   * A view type from the app's own package; it is bound by id like the framework widgets.
   */
  @NonNull
  public final VuMeterView vumeter;

  private FragmentMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentMusicButtonPlayStop,
      @NonNull ImageView fragmentMusicCircleimageviewMusic,
      @NonNull ImageView fragmentMusicImageviewVoice,
      @NonNull AppCompatImageView fragmentMusicIvLaunchMusic,
      @NonNull RelativeLayout fragmentMusicRelativelayoutVoiceIcon, @NonNull TextView volumeLevel,
      @NonNull VuMeterView vumeter) {
    this.rootView = rootView;
    this.fragmentMusicButtonPlayStop = fragmentMusicButtonPlayStop;
    this.fragmentMusicCircleimageviewMusic = fragmentMusicCircleimageviewMusic;
    this.fragmentMusicImageviewVoice = fragmentMusicImageviewVoice;
    this.fragmentMusicIvLaunchMusic = fragmentMusicIvLaunchMusic;
    this.fragmentMusicRelativelayoutVoiceIcon = fragmentMusicRelativelayoutVoiceIcon;
    this.volumeLevel = volumeLevel;
    this.vumeter = vumeter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root. The addView call below does
    // the attaching and throws if the parent is null.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so breaking out reports that view. For example, if
    // vumeter is absent, the message names the vumeter resource.
    missingId: {
      id = R.id.fragment_music_button_play_stop;
      Button fragmentMusicButtonPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicButtonPlayStop == null) {
        break missingId;
      }

      id = R.id.fragment_music_circleimageview_music;
      ImageView fragmentMusicCircleimageviewMusic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicCircleimageviewMusic == null) {
        break missingId;
      }

      id = R.id.fragment_music_imageview_voice;
      ImageView fragmentMusicImageviewVoice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicImageviewVoice == null) {
        break missingId;
      }

      id = R.id.fragment_music_iv_launch_music;
      // The lookup is generic and its type comes from the local variable. A view of another class
      // under this id fails with ClassCastException at the assignment rather than returning null.
      AppCompatImageView fragmentMusicIvLaunchMusic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicIvLaunchMusic == null) {
        break missingId;
      }

      id = R.id.fragment_music_relativelayout_voice_icon;
      RelativeLayout fragmentMusicRelativelayoutVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicRelativelayoutVoiceIcon == null) {
        break missingId;
      }

      id = R.id.volumeLevel;
      TextView volumeLevel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLevel == null) {
        break missingId;
      }

      id = R.id.vumeter;
      VuMeterView vumeter = ViewBindings.findChildViewById(rootView, id);
      if (vumeter == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout.
      return new FragmentMusicBinding((RelativeLayout) rootView, fragmentMusicButtonPlayStop,
          fragmentMusicCircleimageviewMusic, fragmentMusicImageviewVoice,
          fragmentMusicIvLaunchMusic, fragmentMusicRelativelayoutVoiceIcon, volumeLevel, vumeter);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
