/*
 * Checks the career's rules on the game's static state, without key presses. Before each test,
 * setUp brings up the headless phone, rebuilds the stage table and resets the career; the phone
 * starts only once, and later calls return at once. Levels count from 1 while Career.stages counts
 * from 0, so the orders of level n are in stages[n - 1].
 */
package dormerix.career;

import static org.junit.Assert.*;

import dormerix.screens.ResultScreen;
import dormerix.system.Phone;
import dormerix.system.Storage;
import java.io.DataOutputStream;
import org.junit.Before;
import org.junit.Test;

public class CareerRulesTest
{
	@Before
	public void setUp() throws Exception
	{
		Phone.start();
		Career.initStageTable();
		Career.reset();
	}

	/** Level n loaded as LoadingScreen loads it, with its first customer at the counter. **/
	private static void startLevel( int level )
	{
		Viewport.currentLevel = level;
		Viewport.start();
		// Runs up to 100 ticks of 50 ms until the round has started.
		for ( int i = 0; i < 100 && !RoundController.started; i++ )
		{
			Viewport.tick( 50 );
		}
	}

	@Test
	public void anOrderIsWorthItsIngredientsAndRaisesTheStarThresholds()
	{
		OrderLog log = new OrderLog();
		log.addOrder( 15, new int[] { Ingredients.BEEF, Ingredients.CHEESE } );
		assertEquals( 10, ( (Recipe) log.orders.elementAt( 0 ) ).price );
		assertEquals( 16, ( (Recipe) log.orders.elementAt( 0 ) ).waitSeconds );
		// The thresholds add up across orders: a second order with the same ingredients raises
		// them by 5, 6 and 7.
		assertArrayEquals( new int[] { 5, 5, 7 }, log.stars );

		log.addOrder( 16, new int[] { Ingredients.BEEF, Ingredients.CHEESE } );
		assertArrayEquals( new int[] { 10, 11, 14 }, log.stars );
	}

	@Test
	public void aWrongIngredientCostsItsPointsAndThreeMistakesLoseTheCustomer()
	{
		startLevel( 6 );
		Recipe order = (Recipe) Career.stages[5].orders.elementAt( 0 );
		int expected = RoundController.currentSlotId();
		RoundController.onSlotPressed( Ingredients.PEPPER );
		assertEquals( 1, RoundController.mistakes );
		assertEquals( 2, RoundController.slotStates[0] );
		// The wrong press costs the points of the ingredient the slot expected, taken off the
		// order's price.
		assertEquals( order.price - Ingredients.ingredientPoints[expected], RoundController.coins );

		RoundController.onSlotPressed( Ingredients.PEPPER );
		RoundController.onSlotPressed( Ingredients.PEPPER );
		// Three mistakes end the order, and one tick then moves on to the next order, stops the
		// round and leaves the score at 0.
		Viewport.tick( 50 );
		assertEquals( 1, GameState.recipeIndex );
		assertFalse( RoundController.started );
		assertEquals( 0, GameState.score );
	}

	@Test
	public void aCustomerLeavesWhenTheTimeRunsOut()
	{
		startLevel( 2 );
		Recipe order = (Recipe) Career.stages[1].orders.elementAt( 0 );
		// Waits until 100 ms before the order's time ends, so the 200 ms tick after that passes
		// the limit.
		for ( int waited = 0; waited < order.waitSeconds * 1000 - 100; waited += 50 )
		{
			Viewport.tick( 50 );
		}
		assertEquals( 0, GameState.recipeIndex );
		Viewport.tick( 200 );
		assertEquals( 1, GameState.recipeIndex );
	}

	@Test
	public void theTrayStacksEachIngredientOnceInBurgerOrder() throws Exception
	{
		startLevel( 2 );
		IngredientTray tray = new IngredientTray( 0, 0 );
		assertFalse( tray.isFull() );
		tray.addIngredient( Ingredients.SAUCE );
		tray.addIngredient( Ingredients.BEEF );
		tray.addIngredient( Ingredients.BEEF );
		java.lang.reflect.Field slots = IngredientTray.class.getDeclaredField( "slots" );
		slots.setAccessible( true );
		// slots is private, so reflection reads it: the crust comes first without being added, the
		// second beef is dropped, and the sauce follows the beef.
		assertArrayEquals( new int[] { Ingredients.CRUST, Ingredients.BEEF, Ingredients.SAUCE, -1, -1, -1 }, (int[]) slots.get( tray ) );
		assertTrue( tray.isFull() );
	}

	@Test
	public void anOvenBakesByItsLevelThenBurnsButNotInTheTutorial()
	{
		startLevel( 2 );
		Oven oven = new Oven( 0, 0, 2 );
		oven.startBaking();
		// One ms short of the level-2 bake time the oven is still baking (state 1), and 8000 ms
		// after it is done it burns (state 3).
		oven.update( Oven.bakeTimes[2] - 1 );
		assertEquals( 1, oven.state );
		oven.update( 1 );
		assertEquals( 2, oven.state );
		oven.update( 7999 );
		assertEquals( 2, oven.state );
		oven.update( 1 );
		assertEquals( 3, oven.state );

		// tutorialMode is static and setUp does not clear it, so the test sets it back at the end.
		GameState.tutorialMode = true;
		oven.reset();
		oven.startBaking();
		oven.update( Oven.bakeTimes[2] );
		oven.update( 60000 );
		assertEquals( 2, oven.state );
		GameState.tutorialMode = false;
	}

	@Test
	public void oneStarUnlocksTheNextLevelOnlyFromTheHighestLevel()
	{
		startLevel( 1 );
		GameState.score = Career.stages[0].stars[0] - 1;
		// Building a ResultScreen applies the current score to the career, and a score below the
		// one-star threshold keeps level 2 locked.
		new ResultScreen();
		assertEquals( 1, Career.getLevel() );

		GameState.score = Career.stages[0].stars[0];
		new ResultScreen();
		assertEquals( 2, Career.getLevel() );
		assertEquals( Career.stages[0].stars[0], Career.progress[0].value );

		GameState.score = 1;
		new ResultScreen();
		assertEquals( 2, Career.getLevel() );
		assertEquals( "the best score stays", Career.stages[0].stars[0], Career.progress[0].value );

		Career.setLevel( 45 );
		Viewport.currentLevel = 45;
		GameState.score = 100000;
		new ResultScreen();
		assertEquals( 45, Career.getLevel() );
	}

	@Test
	public void theCareerRecordRoundTripsAndABadRecordFallsBackToANewCareer() throws Exception
	{
		Career.setLevel( 7 );
		Career.totalScore = 1234;
		Career.progress[3].value = 99;
		Career.slots[1] = 2;
		Career.currentIndex = 1;
		Career.save();
		Career.reset();
		Career.load();
		assertEquals( 7, Career.getLevel() );
		assertEquals( 1234, Career.totalScore );
		assertEquals( 99, Career.progress[3].value );
		assertEquals( 2, Career.slots[1] );
		assertEquals( 1, Career.currentIndex );

		Storage storage = Storage.openForWrite( "UserCareer" );
		DataOutputStream out = storage.getOutputStream();
		// Two ints make a bad record, so load falls back to level 1, no money, oven 0 in the first
		// slot and -1 in the second.
		out.writeInt( 9 );
		out.writeInt( 0 );
		storage.close();
		Career.load();
		assertEquals( 1, Career.getLevel() );
		assertEquals( 0, Career.totalScore );
		assertEquals( 0, Career.slots[0] );
		assertEquals( -1, Career.slots[1] );
	}
}
