package app.search;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

/**
 * Sets English once the engine is ready. ttsEnabled becomes true only when the language is
 * accepted, and an init failure clears it.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {
            int result = TtsSupport.getTts().setLanguage(Locale.ENGLISH);
            Context context;
            String message;
            if (result == TextToSpeech.LANG_MISSING_DATA) {
                context = AppGlobals.getActivityContext();
                message = "TTS error : Language Data missing";
            }
            else {
                // Any result other than missing data or not supported counts as success, so no
                // toast is shown.
                if (result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    TtsSupport.ttsEnabled = true;
                    return;
                }
                context = AppGlobals.getActivityContext();
                message = "TTS error : Language Not supported";
            }
            // A language failure shows a toast but leaves ttsEnabled unchanged.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(AppGlobals.getActivityContext(), "TTS failed to initialize", Toast.LENGTH_SHORT).show();
            TtsSupport.ttsEnabled = false;
        }
    }
}
