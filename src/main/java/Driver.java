public final class Driver {
    public final String label;
    
    public int index;
    
    public int misses;
    
    public char[] chars;
    
    public final int capacity;
    
    public int hits;
    
    public Driver(final char[] chars, final String label, final int capacity) {
        final char[] array = chars;
        final Driver textBuffer = Driver.this;
        textBuffer.chars = array;
        this.label = label;
        this.capacity = capacity;
        this.reset();
    }
    
    /**
     * Only the counters are cleared. chars, label and capacity are left unchanged.
     */
    public final void reset() {
        this.index = 0;
        this.hits = 0;
        this.misses = 0;
    }
    
    /**
     * Hits are worth two points and misses one. Example: 3 hits and 1 miss give 7.
     */
    public final int totalScore() {
        return this.misses + (this.hits << 1);
    }
}
