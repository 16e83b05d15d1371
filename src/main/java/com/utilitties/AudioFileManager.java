package com.utilitties;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Finds a clip by name: the kids voice is res/raw/<name>, the adult voice is <name>.mp3 of the
 * downloaded maleVoice pack. A clip that is not there gives null.
 */
public class AudioFileManager {

    public static Uri getRawAudioFileUri(String name, Context context, boolean kidsVoice) {
        if (kidsVoice) {
            int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            return id == 0 ? null : Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
        }
        File file = new File(Constants.getRoot(), "bnAlphabate/maleVoice/" + name + ".mp3");
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
