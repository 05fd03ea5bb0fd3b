public final class Driver {
    public final String id;
    
    public int races;
    
    public int bestLaps;
    
    public char[] name;
    
    public final int controlFlags;
    
    public int wins;
    
    public Driver(final char[] name, final String id, final int controlFlags) {
        this.name = name;
        this.id = id;
        this.controlFlags = controlFlags;
        this.reset();
    }
    
    /**
     * Only the counters are cleared. name, id and controlFlags are left unchanged.
     */
    public final void reset() {
        this.races = 0;
        this.wins = 0;
        this.bestLaps = 0;
    }
    
    /**
     * A win is worth two points and a best lap one. Example: 3 wins and 1 best lap give 7.
     */
    public final int points() {
        return this.bestLaps + (this.wins << 1);
    }
}
