/*
 * Checks the oven shop from the main menu: upgrades are bought with the career's money and are
 * saved. It also checks that the shop refuses what the money does not cover, and any level above
 * the oven's top level.
 */
package dormerix.screens;

import static org.junit.Assert.*;

import dormerix.career.Career;
import dormerix.career.GameState;
import dormerix.career.Viewport;
import dormerix.core.Game;
import dormerix.system.Phone;
import dormerix.ui.Display;
import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class ShopTest
{
	/**
	 * The shop is one step to the right of Play on the main menu.
	 */
	private static void openShop()
	{
		Game.showMainMenu();
		Phone.action( Canvas.RIGHT );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof OvenShopScreen );
	}

	@Test
	public void moneyBuysAFasterOvenThatLastsAndBakesInTheNextLevel() throws Exception
	{
		Phone.mainMenu();
		Career.totalScore = 1600;
		openShop();
		Phone.leftSoftKey();
		assertEquals( 1, Career.slots[0] );
		// Upgrading the first oven cost 1500, so 1600 - 1500 = 100 is left.
		assertEquals( 100, Career.totalScore );

		Career.reset();
		Career.load();
		assertEquals( 1, Career.slots[0] );
		assertEquals( 100, Career.totalScore );

		Viewport.currentLevel = 2;
		Viewport.start();
		GameState.ovens[0].startBaking();
		GameState.ovens[0].update( 7999 );
		assertEquals( 1, GameState.ovens[0].state );
		// With the upgraded oven, a level-2 bake takes exactly 8000 ms.
		GameState.ovens[0].update( 1 );
		assertEquals( 2, GameState.ovens[0].state );

		Phone.rightSoftKey();
		assertTrue( Display.current instanceof MainMenuScreen );
	}

	@Test
	public void theOkKeyRefusesWhatTheMoneyDoesNotCoverAndTheLastLevel() throws Exception
	{
		Phone.mainMenu();
		Career.totalScore = 999;
		openShop();
		Phone.action( Canvas.LEFT );
		Phone.key( Phone.fire );
		assertEquals( "waiting time costs 1000", 0, Career.currentIndex );
		// The purchase is refused: nothing is bought and the OK button is disabled.
		assertFalse( ( (Display) Display.current ).findButton( Display.okButtonId ).enabled );

		Career.totalScore = 1000;
		// Left then right comes back to the waiting-time item, which is then bought for 1000.
		Phone.action( Canvas.LEFT );
		Phone.action( Canvas.RIGHT );
		Phone.leftSoftKey();
		assertEquals( 1, Career.currentIndex );
		assertEquals( 0, Career.totalScore );
		assertEquals( Career.weightUpTo( 1 ), Career.currentWeight() );

		Career.slots[0] = 3;
		Career.totalScore = 100000;
		Phone.action( Canvas.RIGHT );
		Phone.leftSoftKey();
		assertEquals( "the oven has no level above 4", 3, Career.slots[0] );
		assertEquals( 100000, Career.totalScore );

		// A tap at (440, 200) picks the second oven, which is bought for 1000.
		Phone.tap( 440, 200 );
		Phone.leftSoftKey();
		assertEquals( "the second oven is bought", 0, Career.slots[1] );
		assertEquals( 99000, Career.totalScore );
	}
}
