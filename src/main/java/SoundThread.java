/**
 * Holds only static state and is never instantiated outside this class. The play methods only set
 * the sound, volumes, phase and the looped flag.
 */
public final class SoundThread {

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
        SoundThread.channels = null;
        SoundThread.playing = false;
        SoundThread.buffer = null;
        SoundThread.position = 0;
        SoundThread.sound = 5;
        SoundThread.looped = false;
        SoundThread.samples = null;
        SoundThread.leftVolume = 0;
        SoundThread.rightVolume = 0;
        SoundThread.phase = 0;
    }

    private SoundThread() {
    }

    public static void setLevel(final int level) {
        // The result is discarded; the sample rate stays unchanged
        Math.min((level << 6) + SoundThread.sampleRate, 256 * SoundThread.sampleRate);
    }

    public static void stop() {
        SoundThread.playing = false;
    }

    public static void resume() {
        SoundThread.playing = true;
    }

    /**
     * Starts over from phase 0, and differs from playLooped only in clearing looped.
     */
    public static void play(final int sound, final int leftVolume, final int rightVolume) {
        SoundThread.sound = sound;
        SoundThread.leftVolume = leftVolume;
        SoundThread.rightVolume = rightVolume;
        SoundThread.phase = 0;
        SoundThread.looped = false;
    }

    public static void playLooped(final int sound, final int leftVolume, final int rightVolume) {
        SoundThread.sound = sound;
        SoundThread.leftVolume = leftVolume;
        SoundThread.rightVolume = rightVolume;
        SoundThread.phase = 0;
        SoundThread.looped = true;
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
        SoundThread.playing = false;
        return 0;
    }

    public final void run() {
    }
}
