/**
 * Holds only static state and is never instantiated outside this class. The play methods only set
 * the sound, volumes, phase and the looped flag.
 */
public final class Sound {

    private static int sampleRate;
    private static int[][] channels;
    private static boolean playing;
    private static int[] buffer;
    private static int position;
    private static int sound;
    private static boolean looped;
    private static byte[] samples;
    private static int leftVolume;
    private static int rightVolume;
    private static int phase;

    static {
        sampleRate = 11025;
        Sound.channels = null;
        Sound.playing = false;
        Sound.buffer = null;
        Sound.position = 0;
        Sound.sound = 5;
        Sound.looped = false;
        Sound.samples = null;
        Sound.leftVolume = 0;
        Sound.rightVolume = 0;
        Sound.phase = 0;
    }

    private Sound() {
    }

    public static void setLevel(final int level) {
        // The result is discarded; the sample rate stays unchanged
        Math.min((level << 6) + Sound.sampleRate, 256 * Sound.sampleRate);
    }

    public static void stop() {
        Sound.playing = false;
    }

    public static void resume() {
        Sound.playing = true;
    }

    /**
     * Starts over from phase 0, and differs from playLooped only in clearing looped.
     */
    public static void play(final int sound, final int leftVolume, final int rightVolume) {
        Sound.sound = sound;
        Sound.leftVolume = leftVolume;
        Sound.rightVolume = rightVolume;
        Sound.phase = 0;
        Sound.looped = false;
    }

    public static void playLooped(final int sound, final int leftVolume, final int rightVolume) {
        Sound.sound = sound;
        Sound.leftVolume = leftVolume;
        Sound.rightVolume = rightVolume;
        Sound.phase = 0;
        Sound.looped = true;
    }

    /**
     * Always loops sound 5 at volume 0 on both sides, whatever sound is given.
     */
    public static void muteLoop(final int sound) {
        playLooped(5, 0, 0);
    }

    /**
     * Same effect as stop, and always returns 0.
     */
    public static int halt() {
        Sound.playing = false;
        return 0;
    }

    public final void run() {
    }
}
