/*
 * Keeps one career state in static fields: 45 stages, each an OrderLog with a float multiplier and
 * orders built from Ingredients constants, plus per-stage Tally values, two slot ints, a current
 * index, level, score and two counters. initStageTable builds the stage table, which load and save
 * never touch. load begins with reset, then reads a binary record from Storage under "UserCareer".
 * save writes the same fields in the same order, so the pair fixes the format. Call initStageTable
 * before using stages, and reset or load before save, which otherwise writes nothing. weightUpTo
 * and currentWeight sum a private weight table.
 */
package dormerix.career;

import dormerix.system.Storage;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Every member is static and the class is final, so there is one career per loaded class. A change
 * made through any method here is seen by every caller at once, and the persisted fields are
 * whatever these statics hold when save runs.
 */
public final class Career {
   /**
    * Indexed by stage number, 0 to 44. The slots start out null and stay null until initStageTable
    * creates an OrderLog for each one, so any read of stages[i] before that call gets null. The
    * length 45 is repeated as a literal in initStageTable, reset, load and save, and all of them
    * must change together.
    */
   public static OrderLog[] stages = new OrderLog[45];
   /**
    * One Tally per stage, in the same 0 to 44 order as stages. The array starts full of nulls;
    * reset puts a new Tally in every slot. save checks progress[0] to tell whether that has
    * happened. Each Tally's value is stored as one int in the saved record, in index order.
    */
   public static Tally[] progress = new Tally[45];
   /**
    * reset sets it to {0, -1}. load and save move slots.length ints, so a different length changes
    * the record layout and shifts every field after it. A record written with one length would
    * then be misread with another.
    */
   public static int[] slots = new int[2];
   /**
    * Four ascending values, so index 0 to 3 is valid and any other index throws
    * ArrayIndexOutOfBoundsException. The final modifier only fixes the reference; callers can
    * still overwrite the elements.
    */
   public static final int[] ovenPrices = new int[]{1000, 1500, 2000, 3000};
   /**
    * Persisted right after the slot ints. currentWeight passes it to weightUpTo, which clamps it,
    * so any value of 3 or more gives the same weight as 3, and any negative value gives 0.
    */
   public static int currentIndex = 0;
   /**
    * Four values starting at 0 for index 0, then rising by 1000 per index up to 3000 at index 3.
    * Like ovenPrices, only the reference is final.
    */
   public static final int[] timePrices = new int[]{0, 1000, 2000, 3000};
   /**
    * Summed from index 0 by weightUpTo. Entry 0 adds nothing and each later entry adds 2, so the
    * running totals for indexes 0, 1, 2 and 3 are 0, 2, 4 and 6.
    */
   private static int[] weights = new int[]{0, 2, 2, 2};
   /**
    * Stored with writeUTF, which throws NullPointerException on null. In this code only reset and
    * load assign it, and both leave a non-null string: reset sets "" and readUTF always returns a
    * string.
    */
   private static String careerName;
   /**
    * Handled exactly like careerName. It is written and read right after careerName, so the two
    * strings must keep that order in both load and save.
    */
   private static String careerTag;
   /**
    * reset sets it to 1, and it is the first int of the saved record. It has no range check:
    * setLevel stores any int and load accepts whatever the record holds.
    */
   private static int level;
   /**
    * Public, so callers may change it directly. reset zeroes it, and it is the fourth int of the
    * saved record.
    */
   public static int totalScore;
   /**
    * The second int of the saved record. In this code it is only zeroed by reset, read by load and
    * written by save.
    */
   private static int attempts;
   /**
    * The third int of the saved record, between attempts and totalScore. It is handled the same
    * way as attempts.
    */
   private static int failures;

   /**
    * Rebuilds all 45 stages from literal data. Calling it again replaces every OrderLog with a new
    * one, so earlier objects are dropped rather than added to. It does not read or change
    * progress, slots or any persisted field, and load and save never call it. Any caller that
    * needs stage data must run it first, or stages[i] is still null.
    */
   public static void initStageTable() {
      // Every slot gets its OrderLog before any configuration, so each later line can safely set
      // fields on its index without a null check.
      for(int i = 0; i < 45; ++i) {
         stages[i] = new OrderLog();
      }

      // Stage 0 sets multiplier 0.95 and adds four orders of BEEF alone. Each addOrder passes an
      // int and then the ingredient array. In most stages the first call passes a smaller int than
      // the rest, here 15 against 17. Across the table these ints fall, reaching 6 by stage 40.
      stages[0].multiplier = 0.95F;
      stages[0].addOrder(15, new int[]{Ingredients.BEEF});
      stages[0].addOrder(17, new int[]{Ingredients.BEEF});
      stages[0].addOrder(17, new int[]{Ingredients.BEEF});
      stages[0].addOrder(17, new int[]{Ingredients.BEEF});
      // Stage 1 adds SAUCE and raises the count to five addOrder calls per stage. The stages
      // through stage 8 keep that count.
      stages[1].multiplier = 0.95F;
      stages[1].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.SAUCE});
      stages[1].addOrder(17, new int[]{Ingredients.BEEF});
      stages[1].addOrder(17, new int[]{Ingredients.BEEF, Ingredients.SAUCE});
      stages[1].addOrder(17, new int[]{Ingredients.BEEF});
      stages[1].addOrder(17, new int[]{Ingredients.BEEF, Ingredients.SAUCE});
      stages[2].multiplier = 0.95F;
      stages[2].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.SAUCE});
      stages[2].addOrder(17, new int[]{Ingredients.BEEF, Ingredients.SAUCE});
      stages[2].addOrder(17, new int[]{Ingredients.BEEF, Ingredients.SAUCE});
      stages[2].addOrder(17, new int[]{Ingredients.BEEF});
      stages[2].addOrder(17, new int[]{Ingredients.BEEF, Ingredients.SAUCE});
      // The multiplier drops to 0.9 for this stage only. CHEESE first appears here, and orders
      // reach three ingredients.
      stages[3].multiplier = 0.9F;
      stages[3].addOrder(15, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[3].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.CHEESE});
      stages[3].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[3].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.CHEESE});
      stages[3].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      // The multiplier becomes 0.85 and stays there for every stage through 14.
      stages[4].multiplier = 0.85F;
      stages[4].addOrder(15, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[4].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[4].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.CHEESE});
      stages[4].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[4].addOrder(16, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[5].multiplier = 0.85F;
      // LETTUCE first appears in stage 5, and one order here reaches four ingredients.
      stages[5].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.SAUCE});
      stages[5].addOrder(15, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[5].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[5].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE});
      stages[5].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[6].multiplier = 0.85F;
      stages[6].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE});
      stages[6].addOrder(15, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[6].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[6].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.SAUCE});
      stages[6].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[7].multiplier = 0.85F;
      stages[7].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.SAUCE});
      stages[7].addOrder(15, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[7].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE});
      stages[7].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.SAUCE});
      stages[7].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[8].multiplier = 0.85F;
      // Stage 8 is the first to use CHICKEN, mixed with BEEF orders in the same stage.
      stages[8].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[8].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE});
      stages[8].addOrder(15, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[8].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.SAUCE});
      stages[8].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[9].multiplier = 0.85F;
      // Stage 9 raises the count to six addOrder calls, and stages 10 to 13 keep it.
      stages[9].addOrder(14, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[9].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE});
      stages[9].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[9].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.SAUCE});
      stages[9].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[9].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE});
      stages[10].multiplier = 0.85F;
      stages[10].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[10].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE});
      stages[10].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.SAUCE});
      stages[10].addOrder(15, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[10].addOrder(15, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[10].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE});
      stages[11].multiplier = 0.85F;
      stages[11].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      // SAUCE_2 first appears in stage 11. From here some orders carry both SAUCE and SAUCE_2, as
      // on the next line but one.
      stages[11].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.SAUCE_2});
      stages[11].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[11].addOrder(15, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[11].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[11].addOrder(15, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[12].multiplier = 0.85F;
      stages[12].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[12].addOrder(14, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[12].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[12].addOrder(14, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[12].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[12].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[13].multiplier = 0.85F;
      stages[13].addOrder(13, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[13].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[13].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[13].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[13].addOrder(14, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[13].addOrder(14, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[14].multiplier = 0.85F;
      // Stage 14 has seven addOrder calls, and its first call passes 12 against 13 for the rest.
      stages[14].addOrder(12, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[14].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[14].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[14].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[14].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[14].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[14].addOrder(13, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      // From stage 15 the multiplier stays at 0.8 through stage 44. CUCUMBER first appears here,
      // and orders can hold five ingredients.
      stages[15].multiplier = 0.8F;
      stages[15].addOrder(12, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[15].addOrder(13, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[15].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[15].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[15].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[15].addOrder(13, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[15].addOrder(13, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[16].multiplier = 0.8F;
      stages[16].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[16].addOrder(12, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[16].addOrder(12, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[16].addOrder(12, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[16].addOrder(12, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[16].addOrder(12, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[16].addOrder(12, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[17].multiplier = 0.8F;
      stages[17].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[17].addOrder(12, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[17].addOrder(12, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[17].addOrder(12, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[17].addOrder(12, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[17].addOrder(12, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[17].addOrder(12, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[18].multiplier = 0.8F;
      stages[18].addOrder(10, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[18].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[18].addOrder(11, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[18].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE});
      stages[18].addOrder(11, new int[]{Ingredients.CHICKEN, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[18].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[18].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[19].multiplier = 0.8F;
      stages[19].addOrder(10, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      // TOMATO first appears in stage 19.
      stages[19].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[19].addOrder(11, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[19].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[19].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[19].addOrder(11, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[19].addOrder(11, new int[]{Ingredients.BEEF, Ingredients.CUCUMBER, Ingredients.CHEESE, Ingredients.SAUCE_2});
      stages[20].multiplier = 0.8F;
      // Stage 20 raises the count to eight addOrder calls. Every later stage, up to 44, keeps
      // eight.
      stages[20].addOrder(9, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[20].addOrder(10, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[20].addOrder(10, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[20].addOrder(10, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[20].addOrder(10, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[20].addOrder(10, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[20].addOrder(10, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[20].addOrder(10, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[21].multiplier = 0.8F;
      stages[21].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[21].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[21].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[21].addOrder(9, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[21].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[21].addOrder(9, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[21].addOrder(9, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[21].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[22].multiplier = 0.8F;
      stages[22].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[22].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[22].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[22].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[22].addOrder(9, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[22].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[22].addOrder(9, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[22].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[23].multiplier = 0.8F;
      // FISH first appears in stage 23, alongside orders that use BEEF and CHICKEN.
      stages[23].addOrder(8, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[23].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[23].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[23].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[23].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[23].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[23].addOrder(9, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[23].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[24].multiplier = 0.8F;
      stages[24].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[24].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[24].addOrder(9, new int[]{Ingredients.BEEF, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[24].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[24].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[24].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[24].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[24].addOrder(9, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[25].multiplier = 0.8F;
      stages[25].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[25].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[25].addOrder(9, new int[]{Ingredients.BEEF, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[25].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[25].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[25].addOrder(9, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[25].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[25].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[26].multiplier = 0.8F;
      stages[26].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[26].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[26].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[26].addOrder(9, new int[]{Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[26].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[26].addOrder(9, new int[]{Ingredients.FISH, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[26].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[26].addOrder(9, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[27].multiplier = 0.8F;
      stages[27].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      // BACON first appears in stage 27.
      stages[27].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[27].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[27].addOrder(9, new int[]{Ingredients.FISH, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[27].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[27].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[27].addOrder(9, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[27].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[28].multiplier = 0.8F;
      stages[28].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[28].addOrder(9, new int[]{Ingredients.FISH, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[28].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[28].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[28].addOrder(9, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[28].addOrder(9, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[28].addOrder(9, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[28].addOrder(9, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[29].multiplier = 0.8F;
      stages[29].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[29].addOrder(8, new int[]{Ingredients.FISH, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[29].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[29].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[29].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[29].addOrder(8, new int[]{Ingredients.BACON, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[29].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[29].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[30].multiplier = 0.8F;
      stages[30].addOrder(7, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[30].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[30].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[30].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[30].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[30].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[30].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[30].addOrder(8, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[31].multiplier = 0.8F;
      stages[31].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[31].addOrder(8, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[31].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER});
      stages[31].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[31].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[31].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[31].addOrder(8, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[31].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[32].multiplier = 0.8F;
      stages[32].addOrder(7, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      // ONION first appears in stage 32.
      stages[32].addOrder(8, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[32].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[32].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[32].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE});
      stages[32].addOrder(8, new int[]{Ingredients.FISH, Ingredients.ONION, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[32].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[32].addOrder(8, new int[]{Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.ONION, Ingredients.SAUCE});
      stages[33].multiplier = 0.8F;
      stages[33].addOrder(7, new int[]{Ingredients.BACON, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[33].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE});
      stages[33].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[33].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[33].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE});
      stages[33].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[33].addOrder(8, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[33].addOrder(8, new int[]{Ingredients.BACON, Ingredients.CHEESE, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[34].multiplier = 0.8F;
      stages[34].addOrder(7, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[34].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[34].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE});
      stages[34].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[34].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[34].addOrder(8, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[34].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[34].addOrder(8, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[35].multiplier = 0.8F;
      stages[35].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE});
      stages[35].addOrder(8, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[35].addOrder(8, new int[]{Ingredients.BACON, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[35].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[35].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE});
      stages[35].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[35].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE_2});
      stages[35].addOrder(8, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[36].multiplier = 0.8F;
      stages[36].addOrder(7, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[36].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE_2});
      stages[36].addOrder(8, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[36].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE});
      stages[36].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[36].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.CHEESE, Ingredients.ONION, Ingredients.SAUCE});
      stages[36].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[36].addOrder(8, new int[]{Ingredients.BACON, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[37].multiplier = 0.8F;
      // PEPPER first appears in stage 37. From this stage on, all twelve Ingredients constants
      // used in the table are in play.
      stages[37].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[37].addOrder(8, new int[]{Ingredients.FISH, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[37].addOrder(8, new int[]{Ingredients.BACON, Ingredients.PEPPER, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[37].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[37].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[37].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[37].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[37].addOrder(8, new int[]{Ingredients.BEEF, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[38].multiplier = 0.8F;
      stages[38].addOrder(7, new int[]{Ingredients.FISH, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[38].addOrder(8, new int[]{Ingredients.BACON, Ingredients.PEPPER, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[38].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[38].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[38].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[38].addOrder(8, new int[]{Ingredients.FISH, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[38].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[38].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[39].multiplier = 0.8F;
      stages[39].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[39].addOrder(8, new int[]{Ingredients.FISH, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[39].addOrder(8, new int[]{Ingredients.BEEF, Ingredients.ONION, Ingredients.TOMATO, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[39].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.PEPPER, Ingredients.SAUCE});
      stages[39].addOrder(8, new int[]{Ingredients.BACON, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[39].addOrder(8, new int[]{Ingredients.FISH, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[39].addOrder(8, new int[]{Ingredients.CHICKEN, Ingredients.PEPPER, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[39].addOrder(8, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[40].multiplier = 0.8F;
      // Stage 40 passes 6 in its first call and 7 in the rest, the lowest values so far.
      stages[40].addOrder(6, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[40].addOrder(7, new int[]{Ingredients.BACON, Ingredients.CHEESE, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[40].addOrder(7, new int[]{Ingredients.FISH, Ingredients.PEPPER, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[40].addOrder(7, new int[]{Ingredients.BEEF, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[40].addOrder(7, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[40].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[40].addOrder(7, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[40].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BACON, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[41].multiplier = 0.8F;
      stages[41].addOrder(6, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[41].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[41].addOrder(7, new int[]{Ingredients.BACON, Ingredients.CHEESE, Ingredients.ONION, Ingredients.TOMATO, Ingredients.CUCUMBER});
      stages[41].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[41].addOrder(7, new int[]{Ingredients.BACON, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[41].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.PEPPER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[41].addOrder(7, new int[]{Ingredients.CHICKEN, Ingredients.PEPPER, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[41].addOrder(7, new int[]{Ingredients.BEEF, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[42].multiplier = 0.8F;
      stages[42].addOrder(6, new int[]{Ingredients.BACON, Ingredients.PEPPER, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[42].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[42].addOrder(7, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[42].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.CHICKEN, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[42].addOrder(7, new int[]{Ingredients.FISH, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[42].addOrder(7, new int[]{Ingredients.BACON, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[42].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[42].addOrder(7, new int[]{Ingredients.BEEF, Ingredients.CHEESE, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[43].multiplier = 0.8F;
      stages[43].addOrder(6, new int[]{Ingredients.FISH, Ingredients.CHEESE, Ingredients.TOMATO, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[43].addOrder(7, new int[]{Ingredients.BACON, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[43].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[43].addOrder(7, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[43].addOrder(7, new int[]{Ingredients.BACON, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[43].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[43].addOrder(7, new int[]{Ingredients.CHICKEN, Ingredients.PEPPER, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[43].addOrder(7, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[44].multiplier = 0.8F;
      // The last stage passes 6 in all eight calls, so it has no smaller first entry.
      stages[44].addOrder(6, new int[]{Ingredients.BACON, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
      stages[44].addOrder(6, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.PEPPER, Ingredients.CUCUMBER, Ingredients.SAUCE_2});
      stages[44].addOrder(6, new int[]{Ingredients.BEEF, Ingredients.PEPPER, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[44].addOrder(6, new int[]{Ingredients.LETTUCE, Ingredients.BEEF, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[44].addOrder(6, new int[]{Ingredients.CHICKEN, Ingredients.CHEESE, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE});
      stages[44].addOrder(6, new int[]{Ingredients.BACON, Ingredients.CHEESE, Ingredients.ONION, Ingredients.TOMATO, Ingredients.SAUCE});
      stages[44].addOrder(6, new int[]{Ingredients.LETTUCE, Ingredients.FISH, Ingredients.PEPPER, Ingredients.TOMATO, Ingredients.SAUCE_2});
      stages[44].addOrder(6, new int[]{Ingredients.CHICKEN, Ingredients.ONION, Ingredients.CUCUMBER, Ingredients.SAUCE, Ingredients.SAUCE_2});
   }

   /**
    * Restores in-memory defaults only. It writes nothing to storage and leaves the stage table
    * alone. Afterwards level is 1, attempts, failures and totalScore are 0, both names are "",
    * each progress entry is a new Tally, slots is {0, -1} and currentIndex is 0. load calls it
    * first, so a missing or unreadable record leaves exactly this state.
    */
   public static void reset() {
      attempts = 0;
      failures = 0;
      level = 1;
      careerName = "";
      careerTag = "";
      // The array is created again only if it has been set to null. Otherwise the existing array
      // object is kept and its entries are replaced by the loop below.
      if(progress == null) {
         progress = new Tally[45];
      }

      totalScore = 0;

      // Each slot gets a fresh Tally, so a reference a caller kept to an old entry no longer
      // follows the values that save writes.
      for(int i = 0; i < 45; ++i) {
         progress[i] = new Tally();
      }

      // Filling every slot with -1 before setting slot 0 works for any slots length. With the two
      // slots here the result is {0, -1}.
      for(int i = 0; i < slots.length; ++i) {
         slots[i] = -1;
      }

      slots[0] = 0;
      currentIndex = 0;
   }

   // Restores the saved career record; any read error falls back to defaults.
   public static void load() {
      // Resetting first means every early return below, and an empty record, leaves defaults.
      // Without it, values from earlier in the session would survive.
      reset();
      Storage storage;
      // A null from openForRead ends the load here, leaving the defaults that reset just set.
      if((storage = Storage.openForRead("UserCareer")) == null) {
         return;
      }

      try {
         DataInputStream stream;
         // When the stream is null or has no bytes, nothing is read and the defaults stay. The
         // storage is still closed after the if.
         if((stream = storage.getInputStream()) != null && stream.available() > 0) {
            // The reads follow save field by field: four ints, 45 progress ints, slots.length
            // ints, currentIndex, then two UTF strings. With two slots that is 52 ints, or 208
            // bytes. Each string adds a two-byte length, so a record with empty names is 212
            // bytes. A shorter record ends in an EOFException partway through.
            level = stream.readInt();
            attempts = stream.readInt();
            failures = stream.readInt();
            totalScore = stream.readInt();

            // Writing into progress[i].value needs the Tally objects that reset created above. The
            // values are taken as stored, without any range check.
            for(int i = 0; i < 45; ++i) {
               progress[i].value = stream.readInt();
            }

            // The number of ints read comes from the current array length, not from anything in
            // the record.
            for(int i = 0; i < slots.length; ++i) {
               slots[i] = stream.readInt();
            }

            // No check is made here; weightUpTo clamps any value later, but other users of
            // currentIndex get it unchanged.
            currentIndex = stream.readInt();
            // readUTF expects the two-byte length prefix that writeUTF puts before each string.
            careerName = stream.readUTF();
            careerTag = stream.readUTF();
         }

         storage.close();
      } catch (Exception e) {
         // Any exception, checked or runtime, including EOFException from a short record, lands
         // here. Calling reset again drops the fields already read, so the state never mixes part
         // of a record with defaults.
         reset();
      }
   }

   /**
    * Writes the record that load reads. It does nothing when progress has not been filled or
    * openForWrite returns null. The method returns void and swallows IOException, so a caller
    * cannot tell whether the write succeeded.
    */
   public static void save() {
      // A null progress[0] means neither reset nor load has run. In that state progress[i].value
      // would throw NullPointerException, and both names would still be null for writeUTF.
      if(progress != null && progress[0] != null) {
         Storage storage;
         if((storage = Storage.openForWrite("UserCareer")) == null) {
            return;
         }

         try {
            DataOutputStream stream = storage.getOutputStream();
            // The fields are written in the same order load reads them: level, attempts, failures,
            // totalScore. Moving, adding or removing a field here needs the same change in load,
            // or every later field is read into the wrong variable.
            stream.writeInt(level);
            stream.writeInt(attempts);
            stream.writeInt(failures);
            stream.writeInt(totalScore);

            // One int per stage, in index order 0 to 44, matching the read loop in load.
            for(int i = 0; i < 45; ++i) {
               stream.writeInt(progress[i].value);
            }

            // slots.length ints follow, so the record size depends on this array's length at save
            // time.
            for(int i = 0; i < slots.length; ++i) {
               stream.writeInt(slots[i]);
            }

            stream.writeInt(currentIndex);
            // writeUTF writes a two-byte length before the modified UTF-8 bytes. A string longer
            // than 65535 encoded bytes throws UTFDataFormatException, an IOException, which the
            // catch below handles.
            stream.writeUTF(careerName);
            stream.writeUTF(careerTag);
            // Close runs only after the last field is written. Any failure before this point skips
            // it.
            storage.close();
         } catch (IOException e) {
            // Every IOException, including an over-long name, ends save with no report. The
            // in-memory fields are left exactly as they were.
            return;
         }
      }
   }

   /**
    * Stores any int without a range check. The value reaches storage only on the next successful
    * save.
    */
   public static void setLevel(int newLevel) {
      level = newLevel;
   }

   /**
    * Returns 1 after reset, or the stored level after a successful load.
    */
   public static int getLevel() {
      return level;
   }

   /**
    * Returns the sum of weights[0] through weights[index], clamped to the table. Index 0 gives 0,
    * index 2 gives 0 + 2 + 2 = 4, and index 3 or above gives 6. A negative index gives 0, because
    * no entry passes the test.
    */
   public static int weightUpTo(int index) {
      int sum = 0;

      for(int i = 0; i < weights.length; ++i) {
         // Testing the index inside a loop that always runs over the whole table is what clamps
         // the result. An index past the end never reads outside the array, so it simply includes
         // every weight.
         if(i <= index) {
            sum += weights[i];
         }
      }

      return sum;
   }

   /**
    * Works from currentIndex. After reset it returns 0, and with currentIndex set to 2 it returns
    * 4.
    */
   public static int currentWeight() {
      return weightUpTo(currentIndex);
   }
}
