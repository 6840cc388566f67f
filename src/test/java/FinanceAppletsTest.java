/*
 * Tests fill an applet's text fields and choices, press calculate and wait until restart is false.
 * They then split the text area's table into rows, and each row into columns on runs of spaces.
 * The two timeline tests instead read the strings that paint() draws through recording(), clearing
 * the record just before the click so only later drawing counts. In each test here, interest-rate
 * index i goes with (i + 1) / 4 percent in its comment, and period index i with i + 1 periods.
 */
import static org.junit.Assert.*;

import java.awt.Graphics;
import org.junit.Test;

public class FinanceAppletsTest extends AppletHarness
{
  /**
   * String.split drops trailing empty strings, so a final newline adds no row.
   */
  static String[] rows(String table)
  {
    return table.split("\n");
  }

  @Test
  public void amortizationTableAndItsWarning() throws Exception
  {
    amortization a = open(new amortization(), 700, 400);
    choose(a.interestRate, 7);                            // 2% a period
    a.pAmount.setText("1000");
    a.mAmount.setText("300");
    click(a.calculate);
    waitUntil(() -> !a.restart, 5);

    String[] rows = rows(a.investmentGrowth.getText());
    assertEquals(4, rows.length);
    // Period 1: 2% of 1000 is 20 interest, 300 − 20 = 280 principal, and 1000 − 280 = 720 left.
    assertArrayEquals(new String[] {"1", "$300.00", "$20.00", "$280.00", "$720.00"}, rows[0].trim().split(" +"));
    // Balances run 720, 434.40, 143.09; period 4 charges 2.86, pays off 297.14 and leaves 143.09 −
    // 297.14 = −154.05, shown in parentheses.
    assertArrayEquals(new String[] {"4", "$300.00", "$2.86", "$297.14", "$(154.05)"}, rows[3].trim().split(" +"));

    a.mAmount.setText("20");                              // no more than the interest: never paid off
    click(a.calculate);
    waitUntil(() -> !a.restart, 5);
    rows = rows(a.investmentGrowth.getText());
    assertEquals("$1000.00", rows[0].trim().split(" +")[4]);
    // A payment of 20 only meets the 2% interest, so the balance stays 1000 and the warning is the
    // second line.
    assertEquals("PAYMENT IS NOT LARGE ENOUGH TO EVER PAY OFF THE LOAN.", rows[1]);
    assertEquals(4, rows.length);

    a.pAmount.setText("1000.50");                         // amounts with cents
    a.mAmount.setText("300.00");
    click(a.calculate);
    waitUntil(() -> !a.restart, 5);
    // 2% of 1000.50 is 20.01, leaving 300 − 20.01 = 279.99 of principal and 720.51 owed.
    assertArrayEquals(new String[] {"1", "$300.00", "$20.01", "$279.99", "$720.51"}, rows(a.investmentGrowth.getText())[0].trim().split(" +"));
  }

  @Test
  public void annuityBalanceGrowsByPaymentAndInterest() throws Exception
  {
    annuity a = open(new annuity(), 700, 400);
    a.pAmount.setText("1000");
    choose(a.interestRate, 39);                           // 10%
    choose(a.tAmount, 2);                                 // 3 periods
    click(a.calculate);
    waitUntil(() -> !a.restart, 5);

    String[] rows = rows(a.investmentGrowth.getText());
    assertEquals(3, rows.length);
    assertArrayEquals(new String[] {"1", "$0.00", "$0.00", "$1000.00", "$1000.00"}, rows[0].trim().split(" +"));
    // Period 3: 2100 + 210 interest + 1000 paid = 3310.
    assertArrayEquals(new String[] {"3", "$2100.00", "$210.00", "$1000.00", "$3310.00"}, rows[2].trim().split(" +"));

    a.pAmount.setText("1000000.40");                      // cents, and balances past the range of an int
    click(a.calculate);
    waitUntil(() -> !a.restart, 5);
    // 10% of 2100000.84 is 210000.084, shown as 210000.08, and 2100000.84 + 210000.08 + 1000000.40
    // = 3310001.32.
    assertArrayEquals(new String[] {"3", "$2100000.84", "$210000.08", "$1000000.40", "$3310001.32"}, rows(a.investmentGrowth.getText())[2].trim().split(" +"));
  }

  @Test
  public void compoundGrowthTable() throws Exception
  {
    compound c = open(new compound(), 700, 400);
    c.pAmount.setText("2000");
    choose(c.interestRate, 19);                           // 5%
    choose(c.tAmount, 2);                                 // 3 years
    click(c.calculate);
    waitUntil(() -> !c.restart, 5);

    String[] rows = rows(c.investmentGrowth.getText());
    assertEquals(3, rows.length);
    assertArrayEquals(new String[] {"1", "$2000.00", "$100.00", "$2100.00"}, rows[0].trim().split(" +"));
    // At 5% a year, 2000 → 2100 → 2205, and 5% of 2205 is 110.25, ending at 2315.25.
    assertArrayEquals(new String[] {"3", "$2205.00", "$110.25", "$2315.25"}, rows[2].trim().split(" +"));

    c.pAmount.setText("0.4");                             // cents, and interest under a dime
    click(c.calculate);
    waitUntil(() -> !c.restart, 5);
    // 5% of 0.40 is 0.02, ending at 0.42.
    assertArrayEquals(new String[] {"1", "$0.40", "$0.02", "$0.42"}, rows(c.investmentGrowth.getText())[0].trim().split(" +"));

    c.pAmount.setText("2000000");                         // balances past the range of an int
    click(c.calculate);
    waitUntil(() -> !c.restart, 5);
    assertArrayEquals(new String[] {"3", "$2205000.00", "$110250.00", "$2315250.00"}, rows(c.investmentGrowth.getText())[2].trim().split(" +"));
  }

  @Test
  public void compound2GrowthTable() throws Exception
  {
    compound2 c = open(new compound2(), 700, 400);
    // Checked before any click: the table shown at start fits 5000 at 8%, as 5000 × 1.08^6 =
    // 7934.37 and 8% of that is 634.75.
    assertArrayEquals(new String[] {"7", "$7934.37", "$634.75", "$8569.12"}, rows(c.investmentGrowth.getText())[6].trim().split(" +"));
    c.pAmount.setText("1000");
    choose(c.interestRate, 3);                            // 1%
    choose(c.tAmount, 1);                                 // 2 periods
    click(c.calculate);
    waitUntil(() -> !c.restart, 5);

    String[] rows = rows(c.investmentGrowth.getText());
    assertEquals(2, rows.length);
    // At 1% a period, 1000 → 1010, then 10.10 interest gives 1020.10.
    assertArrayEquals(new String[] {"2", "$1010.00", "$10.10", "$1020.10"}, rows[1].trim().split(" +"));

    c.pAmount.setText("0");
    click(c.calculate);
    waitUntil(() -> !c.restart, 5);
    assertArrayEquals(new String[] {"1", "$0.00", "$0.00", "$0.00"}, rows(c.investmentGrowth.getText())[0].trim().split(" +"));

    c.pAmount.setText("ten");                             // no amount: the last one is kept
    choose(c.tAmount, 2);
    click(c.calculate);
    waitUntil(() -> !c.restart, 5);
    // The amount stays the 0 from before, so three periods of zeros.
    assertArrayEquals(new String[] {"3", "$0.00", "$0.00", "$0.00"}, rows(c.investmentGrowth.getText())[2].trim().split(" +"));
  }

  @Test
  public void time1FutureValuesOnTheTimeline() throws Exception
  {
    time1 t = open(new time1() { public void paint(Graphics g) { super.paint(recording(g)); } }, 700, 350);
    t.pAmount.setText("1000");
    choose(t.interestRate, 39);                           // 10%
    choose(t.time, 2);                                    // 3 periods
    drawn.clear();
    click(t.calculate);
    waitUntil(() -> !t.restart, 5);

    // 1000 × 1.1² = 1210 and 1000 × 1.1 = 1100, and with a further 1000 these sum to 3310;
    // drawn.toString() as the message shows every recorded string on failure.
    assertTrue(drawn.toString(), drawn.contains("$1210.00"));
    assertTrue(drawn.contains("$1100.00"));
    assertTrue(drawn.contains("$3310.00"));               // the total
    assertTrue(drawn.contains("3"));
    assertFalse(drawn.contains("4"));                     // the timeline ends at period 3

    t.pAmount.setText("");                                // no amount: the last one is kept
    drawn.clear();
    click(t.calculate);
    waitUntil(() -> !t.restart, 5);
    // The empty field leaves 1000 in use, so the same total is drawn again.
    assertTrue(drawn.toString(), drawn.contains("$3310.00"));
  }

  @Test
  public void time2PresentValuesOnTheTimeline() throws Exception
  {
    time2 t = open(new time2() { public void paint(Graphics g) { super.paint(recording(g)); } }, 800, 350);
    t.pAmount.setText("1210");
    choose(t.interestRate, 39);                           // 10%
    choose(t.time, 1);                                    // 2 periods
    drawn.clear();
    click(t.calculate);
    waitUntil(() -> !t.restart, 5);

    // Present values of 1210 at 10%: 1210 / 1.1 = 1100 and 1210 / 1.21 = 1000, totalling 2100.
    assertTrue(drawn.toString(), drawn.contains("$1100.00"));
    assertTrue(drawn.contains("$1000.00"));
    assertTrue(drawn.contains("$2100.00"));               // the total
    assertFalse(drawn.contains("3"));

    t.pAmount.setText("");                                // no amount: the last one is kept
    drawn.clear();
    click(t.calculate);
    waitUntil(() -> !t.restart, 5);
    assertTrue(drawn.toString(), drawn.contains("$2100.00"));
  }
}
