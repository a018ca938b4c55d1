/*
 * Provides the sound settings screen. It inflates R.xml.sound_settings, fills in summaries, and
 * turns two preferences into buttons that open a radio-button dialog for choosing the error or
 * success sound. Click listeners are attached in onResume and cleared in onPause. Each pick in the
 * dialog plays the sound, saves its index in LocalSettings and updates the button's summary at
 * once. One error-sound MediaPlayer is created on the first error dialog, reused after that, and
 * released in onDestroy.
 */
package hr.obnorix.barapp.fragments.preferences;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.fragments.dialogs.BarAppDialogFragment;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AudioUtils;

public class SoundSettingsFragment extends PreferencesFragment {
    private Preference mSelectErrorSoundButton;
    private Preference mSelectSuccessfulSoundButton;
    /**
     * Radio group of the dialog opened most recently; its change listener is cleared in onPause.
     */
    private RadioGroup mRadioGroup;
    private MediaPlayer mErrorSoundMediaPlayer;

    public static SoundSettingsFragment newSoundSettingsFragmentInstance() {
        return new SoundSettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.sound_settings, rootKey);
        // With readAgain false, default values are written only when this resource's defaults have
        // not been applied before.
        PreferenceManager.setDefaultValues(requireActivity(), R.xml.sound_settings, false);

        // Initialize summaries of all preferences
        initSummary(getPreferenceScreen());

        mSelectErrorSoundButton = findPreference(getResources().getString(R.string.settings_select_error_sound_key));
        mSelectSuccessfulSoundButton = findPreference(getResources().getString(R.string.settings_select_successful_sound_key));

        // The stored indices are used directly as array positions, so each must fall within its
        // sound-name array.
        mSelectErrorSoundButton.setSummary(getResources().getStringArray(R.array.error_sound_types)[LocalSettings.getInstance().getSelectedErrorSound()]);
        mSelectSuccessfulSoundButton.setSummary(getResources().getStringArray(R.array.successful_sound_types)[LocalSettings.getInstance().getSelectedSuccessfulSound()]);
    }

    @Override
    public void onResume() {
        requireActivity().setTitle(getResources().getString(R.string.settings_sound_settings_title));
        // Reattached on every resume, because onPause clears these listeners.
        mSelectErrorSoundButton.setOnPreferenceClickListener(preference -> {
            showSelectSoundDialog(SelectSoundDialogType.ERROR);
            return true;
        });
        mSelectSuccessfulSoundButton.setOnPreferenceClickListener(preference -> {
            showSelectSoundDialog(SelectSoundDialogType.SUCCESSFUL);
            return true;
        });
        super.onResume();
    }

    @Override
    public void onPause() {
        mSelectErrorSoundButton.setOnPreferenceClickListener(null);
        if (mRadioGroup != null) {
            mRadioGroup.setOnCheckedChangeListener(null);
        }
        mSelectSuccessfulSoundButton.setOnPreferenceClickListener(null);
        if (mRadioGroup != null) {
            mRadioGroup.setOnCheckedChangeListener(null);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mErrorSoundMediaPlayer != null) {
            mErrorSoundMediaPlayer.release();
            mErrorSoundMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Inflates one radio button per sound name into the group, so child i stands for sound index
     * i. The stored index is mapped to that child's view id and checked before the listener is
     * attached, so the initial check plays nothing.
     */
    private void showSelectSoundDialog(SelectSoundDialogType selectSoundDialogType) {
        String dialogTitle;
        String[] soundsList;
        int selectedSoundIndex;
        if (selectSoundDialogType == SelectSoundDialogType.ERROR) {
            dialogTitle = getResources().getString(R.string.settings_select_error_sound);
            soundsList = getResources().getStringArray(R.array.error_sound_types);
            selectedSoundIndex = LocalSettings.getInstance().getSelectedErrorSound();
        } else {
            dialogTitle = getResources().getString(R.string.settings_select_successful_sound);
            soundsList = getResources().getStringArray(R.array.successful_sound_types);
            selectedSoundIndex = LocalSettings.getInstance().getSelectedSuccessfulSound();
        }
        View customDialogView = View.inflate(requireContext(), R.layout.radio_button_dialog, null);
        if (selectSoundDialogType == SelectSoundDialogType.ERROR && mErrorSoundMediaPlayer == null) {
            mErrorSoundMediaPlayer = MediaPlayer.create(getActivity(), R.raw.wrong_buzzer_sound);
            mErrorSoundMediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        }
        mRadioGroup = customDialogView.findViewById(R.id.dialogRadioGroup);
        mRadioGroup.clearCheck();
        // If no child matches the stored index, it stays -1, and check(-1) leaves the group
        // unchecked.
        int selectedRadioId = -1;
        int i = 0;

        for (String s : soundsList) {
            requireActivity().getLayoutInflater().inflate(R.layout.custom_radio_button, mRadioGroup);
            // getChildAt(i) assumes each inflation appends exactly one child, counting from the
            // empty group.
            RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(i);
            radioButton.setText(s);
            if (selectedSoundIndex == i) {
                selectedRadioId = mRadioGroup.getChildAt(i).getId();
            }
            i++;
        }
        mRadioGroup.check(selectedRadioId);
        String[] soundsListFinal = soundsList;
        // Example: checking the third button finds index 2, plays sound 2, stores 2, and shows
        // soundsListFinal[2] as the summary.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int index = 0; index < mRadioGroup.getChildCount(); index++) {
                if (mRadioGroup.getChildAt(index).getId() == checkedId) {
                    if (selectSoundDialogType == SelectSoundDialogType.ERROR) {
                        // The error sound is played through the shared player, while success
                        // sounds are played by index alone.
                        AudioUtils.playErrorSound(null, mErrorSoundMediaPlayer, index);
                        LocalSettings.getInstance().setSelectedErrorSound(index, getActivity());
                        mSelectErrorSoundButton.setSummary(soundsListFinal[LocalSettings.getInstance().getSelectedErrorSound()]);
                    } else {
                        AudioUtils.playSuccessfulSound(index);
                        LocalSettings.getInstance().setSelectedSuccessfulSound(index, getActivity());
                        mSelectSuccessfulSoundButton.setSummary(soundsListFinal[LocalSettings.getInstance().getSelectedSuccessfulSound()]);
                    }
                    break;
                }
            }
        });
        // Present custom dialog view in the BarAppDialogFragment
        BarAppDialogFragment selectSoundDialog = new BarAppDialogFragment.Builder().setCustomView(customDialogView).setTitle(dialogTitle).setPositiveButton(getResources().getString(R.string.info_ok_button)).build();
        // The dialog has only an OK button, because each choice is already saved by the radio
        // listener.
        selectSoundDialog.showSingleInstanceInActivity(getParentFragmentManager());
    }

    /**
     * Selects the title, sound list, stored index and summary button that the dialog uses.
     */
    private enum SelectSoundDialogType {
        SUCCESSFUL, ERROR
    }
}
