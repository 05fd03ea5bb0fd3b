/*
 * Plays a full season through the Game helper: it enters the menu as "ACE", chooses division IV,
 * and runs four races. Each race steps through a fixed sequence of await and fire calls. Once the
 * computer car is seen moving, the test fakes a winning result by writing the player car's fields
 * under bufferLock. At the end it checks the promotion screen and how the drivers are moved
 * between divisions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 9: a season of four races in division IV, each won with a record lap. */
public class SeasonJobTest {

    @Test
    public void job9SeasonWonEndsInPromotion() {
        Game game = Game.start();
        game.enterMenu("ACE");
        Division[] divisions = game.get("divisions");
        Driver player = game.get("playerEntry");
        // Cloned before the season starts, so any rearranging of division III afterwards cannot
        // change this list.
        List<Driver> divisionThree = Arrays.asList(divisions[2].drivers.clone());
        game.choose(2);
        for (int race = 0; race < 4; race++) {
            game.await(5, 2);
            Track track = game.track();
            // The two tracks alternate: races 0 and 2 use tracks[1], and races 1 and 3 use
            // tracks[0].
            assertSame(divisions[3].tracks[1 - race % 2], track);
            game.fire();
            game.await(6, 2);
            game.fire();
            game.await(7, 2);
            PlayerCar car = game.car();
            OpponentCar opponent = game.opponent();
            // The opponent gets ten seconds to reach progress 10.
            long end = System.currentTimeMillis() + 10000;
            while (opponent.progress < 10) {
                assertTrue("the computer car drives", System.currentTimeMillis() < end);
                Game.sleep(20);
            }
            assertEquals(0, car.progress);
            // The lock keeps the four fields from being read while only half of them are set.
            synchronized (game.get("bufferLock")) {
                car.progress = 1000;
                car.bestLapTime = 12340;
                car.raceTime = 50000;
                car.lapCount = 4;
            }
            game.await(8, 6);
            assertTrue(game.<Boolean>get("playerWon"));
            game.fire();
            game.await(9, 2);
            assertEquals(0x206020, game.pixel(320, 20));
            game.fire();
            // Only the first visit to each track sets a record (the car's 12340 and 50000 are
            // stored as 1234 and 5000); the repeat visits in races 2 and 3 post the same times and
            // do not beat them.
            if (race < 2) {
                game.await(10, 2);
                assertEquals(1234, track.bestLapTime);
                assertEquals(5000, track.raceTime);
                assertEquals("ACE         ", new String(track.bestLapHolder));
                game.fire();
            }
            game.await(11, 2);
            assertEquals(race + 1, player.races);
            assertEquals(race + 1, player.wins);
            assertEquals(race + 1, player.bestLaps);
            game.fire();
            game.await(12, 2);
            game.fire();
        }
        // First in division IV: the promotion picture, then the line-up with the changes made.
        game.await(13, 2);
        assertEquals(2, game.<Integer>get("division").intValue());
        game.fire();
        assertEquals(0x706010, game.pixel(320, 20));
        // After promotion the player sits at index 2 of division III, and a former division III
        // driver takes slot 0 of division IV.
        assertSame(player, divisions[2].drivers[2]);
        assertTrue(divisionThree.contains(divisions[3].drivers[0]));
        game.fire();
        game.await(2, 2);
    }
}
