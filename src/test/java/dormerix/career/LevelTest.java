/*
 * Plays levels end to end through the headless phone's keys, frames and taps, as a player would.
 * It checks that the career unlocks levels and survives a restart. Each step presses a key and
 * runs frames, so a check sees the screen the game shows next.
 */
package dormerix.career;

import static org.junit.Assert.*;

import dormerix.core.Game;
import dormerix.screens.GameScreen;
import dormerix.screens.LoadingScreen;
import dormerix.screens.PlanetSelectScreen;
import dormerix.screens.ResultScreen;
import dormerix.system.Phone;
import dormerix.ui.Display;
import org.junit.Test;

public class LevelTest
{
	/** One order of level 1 with the keys: beef, the tray, bake, the oven, serve, back to the beef. **/
	private static void serveOneBurger()
	{
		Phone.play( 2500 );
		Phone.keys( "5654" );
		Phone.key( '2' );
		// Waits out the bake before serving with 5 and 8.
		Phone.play( 10500 );
		Phone.keys( "58" );
	}

	@Test
	public void aLevelIsPlayedFromTheMenuToTheResultAndTheCareerLasts() throws Exception
	{
		Phone.mainMenu();
		assertEquals( 1, Career.getLevel() );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof PlanetSelectScreen );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof LoadingScreen );
		// Fifteen frames of 40 ms let the loading screen finish.
		Phone.frames( 15, 40 );
		assertTrue( Display.current instanceof GameScreen );
		assertEquals( 4, Game.state );
		assertTrue( GameState.tutorialMode );

		for ( int i = 0; i < 4; i++ )
		{
			serveOneBurger();
		}
		assertFalse( GameState.tutorialMode );
		Phone.play( 3000 );

		assertTrue( Display.current instanceof ResultScreen );
		int score = GameState.score;
		// Four served burgers reach the highest of the three thresholds, and that result unlocks
		// level 2.
		assertTrue( score >= Career.stages[0].stars[2] );
		assertEquals( 2, Career.getLevel() );
		assertEquals( score, Career.totalScore );

		// a restart reads the career back from its record
		Career.reset();
		Game.initGame();
		assertEquals( 2, Career.getLevel() );
		assertEquals( score, Career.progress[0].value );
		assertEquals( score, Career.totalScore );

		Phone.leftSoftKey();
		assertTrue( Display.current instanceof PlanetSelectScreen );

		// the next level starts anew after the result
		Phone.leftSoftKey();
		Phone.frames( 15, 40 );
		assertTrue( Display.current instanceof GameScreen );
		assertEquals( 2, Viewport.currentLevel );
		assertEquals( 0, GameState.score );
		// The new round has no score yet and every order of level 2 still to serve.
		assertEquals( Career.stages[1].orders.size(), GameState.getRemaining() );
	}

	@Test
	public void lockedLevelsCannotStartAndTheSelectionWraps() throws Exception
	{
		Phone.mainMenu();
		Career.setLevel( 3 );
		Phone.leftSoftKey();
		// The selection opens at level 3, the highest one unlocked, and fire starts it.
		Phone.key( Phone.fire );
		assertTrue( Display.current instanceof LoadingScreen );
		assertEquals( 3, Viewport.currentLevel );

		Game.showMainMenu();
		Phone.leftSoftKey();
		Phone.tap( 440, 420 );
		assertTrue( Display.current instanceof PlanetSelectScreen );
		Phone.leftSoftKey();
		assertTrue( "level 4 is locked", Display.current instanceof PlanetSelectScreen );

		// Four taps to the left go from level 4 to 3, 2, 1 and then 45, which is locked, and one
		// tap to the right wraps 45 back to 1.
		Phone.tap( 40, 420 );
		Phone.tap( 40, 420 );
		Phone.tap( 40, 420 );
		Phone.tap( 40, 420 );
		Phone.leftSoftKey();
		assertTrue( "1 wraps to 45, locked", Display.current instanceof PlanetSelectScreen );
		Phone.tap( 440, 420 );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof LoadingScreen );
		assertEquals( 1, Viewport.currentLevel );
	}
}
