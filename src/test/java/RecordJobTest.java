import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 10: Save, Load (also in a game started anew) and Replay from the menu. */
public class RecordJobTest {

    static void swap(Division[] divisions, int d1, int s1, int d2, int s2) {
        Driver t = divisions[d1].drivers[s1];
        divisions[d1].drivers[s1] = divisions[d2].drivers[s2];
        divisions[d2].drivers[s2] = t;
    }

    @Test
    public void job10SaveLoadReplay() throws Exception {
        Game game = Game.start();
        game.enterMenu("ACE");
        Division[] divisions = game.get("divisions");
        Driver player = game.get("playerEntry");
        Track drawBridge = divisions[0].tracks[0];
        synchronized (game.get("bufferLock")) {
            drawBridge.bestLapTime = 1234;
            Track.copyPadded(drawBridge.bestLapHolder, "ACE".toCharArray());
            drawBridge.raceTime = 0x10000 + 5678;
            swap(divisions, 0, 0, 3, 2);
        }
        game.choose(3);
        game.choose(1);

        // The record: per division two tracks of holder (12 chars, low byte first) and time (4
        // bytes, low first), lap record then race record, then three 3-character driver labels.
        RecordStore store = RecordStore.openRecordStore("StuntCarRacer", false);
        byte[] record = store.getRecord(1);
        store.closeRecordStore();
        assertEquals(520, record.length);
        assertEquals("ACE", new String(record, 0, 6, "UTF-16LE"));
        assertEquals(1234, record[24] & 0xFF | (record[25] & 0xFF) << 8);
        assertEquals(1, record[54]);
        assertEquals("p11p1 p2 ", new String(record, 112, 18, "UTF-16LE"));

        synchronized (game.get("bufferLock")) {
            drawBridge.bestLapTime = 0xFFFFFF;
            Track.copyPadded(drawBridge.bestLapHolder, "-".toCharArray());
            swap(divisions, 0, 0, 3, 2);
        }
        game.choose(0);
        game.await(2, 2);
        assertEquals(1234, drawBridge.bestLapTime);
        assertEquals(0x10000 + 5678, drawBridge.raceTime);
        assertEquals("ACE         ", new String(drawBridge.bestLapHolder));
        assertSame(player, divisions[0].drivers[0]);
        assertEquals(0, game.<Integer>get("division").intValue());

        // A game started again reads the same record.
        StuntCarRacerCanvas again = new StuntCarRacerCanvas();
        Method load = StuntCarRacerCanvas.class.getDeclaredMethod("loadRecordStore");
        load.setAccessible(true);
        load.invoke(again);
        Division[] loaded = (Division[]) Game.field(again, "divisions");
        assertEquals("p11", loaded[0].drivers[0].id);
        assertEquals("p0", loaded[3].drivers[2].id);
        assertEquals(1234, loaded[0].tracks[0].bestLapTime);
        assertEquals("ACE         ", new String(loaded[0].tracks[0].bestLapHolder));

        // Replay puts back the order the drivers had when the season started.
        game.fire();
        game.await(3, 2);
        game.choose(3);
        game.choose(2);
        game.await(2, 2);
        assertEquals("p0", divisions[0].drivers[0].id);
        assertSame(player, divisions[3].drivers[2]);
    }
}
