package player;

import soundeffect.SoundEffectFactory;

/**
 * The sound effect the keys play, none for the system's click.
 */
public final class SoundPlayerHolder {
    private static final SoundPlayerHolder INSTANCE = new SoundPlayerHolder();

    public SoundEffectFactory.SoundEffect soundEffect;

    public static SoundPlayerHolder getInstance() {
        return INSTANCE;
    }

    public void setSoundEffect(SoundEffectFactory.SoundEffect soundEffect) {
        this.soundEffect = soundEffect;
    }
}
