/*
 * Holds typed references to the nineteen child views of the fragment_urge_logger layout, so a
 * screen can read and set these inputs without calling findViewById each time. Inflating goes
 * through inflate, which hands the new root to bind. bind checks every id in alphabetical order of
 * its name and builds the holder only when all nineteen are present. Radio buttons and radio
 * groups are bound as separate fields, so code can reach a group or a single button directly. The
 * first absent id aborts construction with a NullPointerException naming it.
 */
package com.example.reviveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.reviveapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class FragmentUrgeLoggerBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated layout. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. bind constructs only after
   * every lookup returned non-null, so callers may use any field without a null check.
   */
  @NonNull
  public final RadioButton gaveInRadio;

  @NonNull
  public final RadioButton happyRadio;

  @NonNull
  public final RadioButton homeRadio;

  /**
   * Only the SeekBar reference is stored. Its range and any link to intensityValue are not set
   * here, so updating that text is up to the code that uses the binding.
   */
  @NonNull
  public final SeekBar intensitySeekBar;

  @NonNull
  public final TextView intensityValue;

  @NonNull
  public final RadioGroup locationRadioGroup;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RadioGroup moodRadioGroup;

  @NonNull
  public final RadioButton neutralRadio;

  /**
   * Bound as a plain EditText; this holder neither reads nor clears its text.
   */
  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final RadioGroup outcomeRadioGroup;

  @NonNull
  public final RadioButton publicRadio;

  @NonNull
  public final RadioButton resistedRadio;

  @NonNull
  public final RadioButton sadRadio;

  @NonNull
  public final MaterialButton saveUrgeButton;

  @NonNull
  public final RadioButton stressedRadio;

  /**
   * ChipGroup comes from the Material components library. The layout must use that class under
   * this id, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChipGroup triggerChipGroup;

  @NonNull
  public final MaterialButton viewHistoryButton;

  @NonNull
  public final RadioButton workRadio;

  /**
   * Reached only from bind, with arguments in the same alphabetical order as the lookups.
   */
  private FragmentUrgeLoggerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton gaveInRadio, @NonNull RadioButton happyRadio,
      @NonNull RadioButton homeRadio, @NonNull SeekBar intensitySeekBar,
      @NonNull TextView intensityValue, @NonNull RadioGroup locationRadioGroup,
      @NonNull ImageView menuButton, @NonNull RadioGroup moodRadioGroup,
      @NonNull RadioButton neutralRadio, @NonNull EditText notesEditText,
      @NonNull RadioGroup outcomeRadioGroup, @NonNull RadioButton publicRadio,
      @NonNull RadioButton resistedRadio, @NonNull RadioButton sadRadio,
      @NonNull MaterialButton saveUrgeButton, @NonNull RadioButton stressedRadio,
      @NonNull ChipGroup triggerChipGroup, @NonNull MaterialButton viewHistoryButton,
      @NonNull RadioButton workRadio) {
    this.rootView = rootView;
    this.gaveInRadio = gaveInRadio;
    this.happyRadio = happyRadio;
    this.homeRadio = homeRadio;
    this.intensitySeekBar = intensitySeekBar;
    this.intensityValue = intensityValue;
    this.locationRadioGroup = locationRadioGroup;
    this.menuButton = menuButton;
    this.moodRadioGroup = moodRadioGroup;
    this.neutralRadio = neutralRadio;
    this.notesEditText = notesEditText;
    this.outcomeRadioGroup = outcomeRadioGroup;
    this.publicRadio = publicRadio;
    this.resistedRadio = resistedRadio;
    this.sadRadio = sadRadio;
    this.saveUrgeButton = saveUrgeButton;
    this.stressedRadio = stressedRadio;
    this.triggerChipGroup = triggerChipGroup;
    this.viewHistoryButton = viewHistoryButton;
    this.workRadio = workRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not applied as layout params until the
   * caller adds getRoot to some container.
   */
  @NonNull
  public static FragmentUrgeLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrgeLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root, and parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_urge_logger, parent, false);
    // A true attachToParent with a null parent fails at this addView call, so callers attaching
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout, such as one returned by the one-argument
   * inflate.
   */
  @NonNull
  public static FragmentUrgeLoggerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run one after another. For example, if both sadRadio and workRadio are missing, id
    // equals R.id.sadRadio at the break, and only that name is reported.
    missingId: {
      id = R.id.gaveInRadio;
      // The generic lookup result is cast to the declared type at this assignment. A view of
      // another class under this id throws ClassCastException instead of breaking out of the
      // block.
      RadioButton gaveInRadio = ViewBindings.findChildViewById(rootView, id);
      if (gaveInRadio == null) {
        break missingId;
      }

      id = R.id.happyRadio;
      RadioButton happyRadio = ViewBindings.findChildViewById(rootView, id);
      if (happyRadio == null) {
        break missingId;
      }

      id = R.id.homeRadio;
      RadioButton homeRadio = ViewBindings.findChildViewById(rootView, id);
      if (homeRadio == null) {
        break missingId;
      }

      id = R.id.intensitySeekBar;
      SeekBar intensitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (intensitySeekBar == null) {
        break missingId;
      }

      id = R.id.intensityValue;
      TextView intensityValue = ViewBindings.findChildViewById(rootView, id);
      if (intensityValue == null) {
        break missingId;
      }

      id = R.id.locationRadioGroup;
      RadioGroup locationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationRadioGroup == null) {
        break missingId;
      }

      // R.id.menuButton is the same id that FragmentSosBinding looks up. Because the search covers
      // only views below rootView, each binding finds the copy in its own tree.
      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.moodRadioGroup;
      RadioGroup moodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (moodRadioGroup == null) {
        break missingId;
      }

      id = R.id.neutralRadio;
      RadioButton neutralRadio = ViewBindings.findChildViewById(rootView, id);
      if (neutralRadio == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.outcomeRadioGroup;
      RadioGroup outcomeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (outcomeRadioGroup == null) {
        break missingId;
      }

      id = R.id.publicRadio;
      RadioButton publicRadio = ViewBindings.findChildViewById(rootView, id);
      if (publicRadio == null) {
        break missingId;
      }

      id = R.id.resistedRadio;
      RadioButton resistedRadio = ViewBindings.findChildViewById(rootView, id);
      if (resistedRadio == null) {
        break missingId;
      }

      id = R.id.sadRadio;
      RadioButton sadRadio = ViewBindings.findChildViewById(rootView, id);
      if (sadRadio == null) {
        break missingId;
      }

      id = R.id.saveUrgeButton;
      MaterialButton saveUrgeButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUrgeButton == null) {
        break missingId;
      }

      id = R.id.stressedRadio;
      RadioButton stressedRadio = ViewBindings.findChildViewById(rootView, id);
      if (stressedRadio == null) {
        break missingId;
      }

      id = R.id.triggerChipGroup;
      ChipGroup triggerChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (triggerChipGroup == null) {
        break missingId;
      }

      id = R.id.viewHistoryButton;
      MaterialButton viewHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryButton == null) {
        break missingId;
      }

      id = R.id.workRadio;
      RadioButton workRadio = ViewBindings.findChildViewById(rootView, id);
      if (workRadio == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. The found views are passed in
      // the constructor's parameter order.
      return new FragmentUrgeLoggerBinding((LinearLayout) rootView, gaveInRadio, happyRadio,
          homeRadio, intensitySeekBar, intensityValue, locationRadioGroup, menuButton,
          moodRadioGroup, neutralRadio, notesEditText, outcomeRadioGroup, publicRadio,
          resistedRadio, sadRadio, saveUrgeButton, stressedRadio, triggerChipGroup,
          viewHistoryButton, workRadio);
    }
    // The resource name reads in package:id/entry form, for example ending in id/triggerChipGroup
    // when the chip group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
