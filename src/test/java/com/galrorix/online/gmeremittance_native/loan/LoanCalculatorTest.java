/*
 * Robolectric tests of the loan interest calculator. The first test taps the calculator button on
 * the loan home screen and builds each next activity from the intent Robolectric records, since no
 * activity is really started. It types amount, rate and months, taps Calculate, then reads the
 * repayment rows from the result screen's view model. The second test checks the view model's
 * LiveData errors at values just outside and exactly on the limits. fill sets all three fields and
 * runs the main looper so the view model has taken the new text before any assertion.
 */
package com.galrorix.online.gmeremittance_native.loan;

import android.content.Intent;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestItem;
import com.galrorix.online.gmeremittance_native.loan.pre_checking.view.ActivityInterestCalculation;
import com.galrorix.online.gmeremittance_native.loan.pre_checking.view.ActivityInterestCalculationResult;
import com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel;
import com.galrorix.online.gmeremittance_native.loan.view.ActivityLoanHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.galrorix.online.gmeremittance_native.notice.NoticeInboxTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan page opens the interest calculator, which checks its fields and lays out the monthly repayments. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

    private static void fill(ActivityInterestCalculation a, String amount, String rate, String months) {
        a.getBinding().loanAmount.setText(amount);
        a.getBinding().rates.setText(rate);
        a.getBinding().period.setText(months);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void calculatorShowsTheMonthlyRepayments() {
        ActivityLoanHome home = Robolectric.buildActivity(ActivityLoanHome.class).setup().get();
        home.findViewById(R.id.interestCalculationBtn).performClick();
        ShadowLooper.idleMainLooper();
        // The recorded intent is both the check that the right screen was asked for and the input
        // used to build it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityInterestCalculation.class.getName(), next.getComponent().getClassName());

        ActivityInterestCalculation calc = Robolectric.buildActivity(ActivityInterestCalculation.class, next).setup().get();
        fill(calc, "2400000", "12", "12");
        // Typing "2400000" comes back as "2,400,000", so the amount field groups digits as the
        // user types.
        assertEquals("2,400,000", calc.getBinding().loanAmount.getText().toString());
        assertTrue(calc.getBinding().getViewModel().getCalculationEnable().getValue());
        // The Calculate button is found by its label with the tree search helper from
        // NoticeInboxTest.
        withText(calc.getWindow().getDecorView(), calc.getString(R.string.notice_calculate_text)).performClick();
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(calc).getNextStartedActivity();
        assertEquals(ActivityInterestCalculationResult.class.getName(), result.getComponent().getClassName());

        ActivityInterestCalculationResult res = Robolectric.buildActivity(ActivityInterestCalculationResult.class, result).setup().get();
        List<InterestItem> rows = res.getBinding().getViewModel().getCalculationResult().getValue().getList();
        assertEquals(12, rows.size());
        // 2,400,000 at 12% a year: r = 1% a month, instalment 213,237.9 rounded up to 214,000
        assertEquals(214000.0, rows.get(0).getPaidPerMonth(), 0);
        // Month one: 2,400,000 × 1% = 24,000 interest, so 214,000 − 24,000 = 190,000 of principal
        // is repaid.
        assertEquals(24000.0, rows.get(0).getInterest(), 0);
        // 2,400,000 − 190,000 = 2,210,000 left, and month two's interest is 1% of that, 22,100.
        assertEquals(2210000.0, rows.get(0).getRemainingAmount(), 0);
        assertEquals(22100.0, rows.get(1).getInterest(), 0);
        // Only the start of the last row's shown balance is checked: it must read zero once all 12
        // payments are made.
        assertTrue(rows.get(11).getShowRemainingAmount().startsWith("0 "));
    }

    @Test
    public void calculatorRefusesAmountsRatesAndPeriodsOutOfRange() {
        ActivityInterestCalculation calc = Robolectric.buildActivity(ActivityInterestCalculation.class).setup().get();
        InterestCalculationViewModel vm = calc.getBinding().getViewModel();
        // Rate 0 and 61 months each set their own error, and any error disables the calculation.
        fill(calc, "1000000", "0", "61");
        assertFalse(vm.getCalculationEnable().getValue());
        assertEquals(calc.getString(R.string.less_than_200_mill), vm.getInputAmountError().getValue());
        assertEquals(calc.getString(R.string.more_than_1), vm.getInputRateError().getValue());
        assertEquals(calc.getString(R.string.more_than_60), vm.getInputPeriodError().getValue());

        // One step above the upper limits for amount and rate is refused, while 60 months is
        // accepted with an empty error string.
        fill(calc, "100000001", "101", "60");
        assertEquals(calc.getString(R.string.more_than_100_mill), vm.getInputAmountError().getValue());
        assertEquals(calc.getString(R.string.more_than_100), vm.getInputRateError().getValue());
        assertEquals("", vm.getInputPeriodError().getValue());
        assertFalse(vm.getCalculationEnable().getValue());

        // 100,000,000, 100 and 1 month are all accepted, so the limits include their end values.
        fill(calc, "100000000", "100", "1");
        assertTrue(vm.getCalculationEnable().getValue());
        assertEquals("", vm.getInputAmountError().getValue());
    }
}
