package soundeffect;

import java.io.File;

import core.AppHolder;

/**
 * The keys' custom sounds: a sound pack downloaded into the app's files (sounds/NAME).
 */
public final class SoundEffectFactory {

    private SoundEffectFactory() {
    }

    /** A sound pack's file, played at a volume from 0 to 1. */
    public static final class SoundEffect {
        public final File file;
        public float volume = 1f;

        SoundEffect(File file) {
            this.file = file;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }
    }

    public static File getFile(String sound) {
        return new File(new File(AppHolder.getInstance().getContext().getFilesDir(), "sounds"), sound);
    }

    /** The effect of the sound pack of that name, or null when it is not downloaded. */
    public static SoundEffect create(String sound) {
        File file = getFile(sound);
        return file.isFile() ? new SoundEffect(file) : null;
    }
}
