/*
 * Calculator screen whose keys append their own label text to one input string; equals passes that
 * string to calculate and shows the returned text, and clear resets the string and both views.
 * calculate reads the string once, from left to right with no operator precedence, using
 * BigDecimal so decimal inputs are added without binary rounding.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.sixsix.paapp.R;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * A plain calculator: keys are typed into one line, equals works it out from left to right and
 * shows the result below it, clear empties both.
 */
public class Calculator_Activity extends Activity {
    TextView calc_input, calc_result;
    /**
     * Everything typed so far, operator characters included; it is only parsed when equals is
     * pressed.
     */
    String input = "";
    /**
     * Digit, point and the four operator keys all share the one append listener set below.
     */
    int[] keys = new int[]{R.id.calc_0, R.id.calc_1, R.id.calc_2, R.id.calc_3, R.id.calc_4, R.id.calc_5,
            R.id.calc_6, R.id.calc_7, R.id.calc_8, R.id.calc_9, R.id.calc_point,
            R.id.calc_plus, R.id.calc_minus, R.id.calc_multiply, R.id.calc_divide};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_layout);
        calc_input = findViewById(R.id.calc_input);
        calc_result = findViewById(R.id.calc_result);
        for (int key : keys) {
            findViewById(key).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key's label is appended as is, so the operator keys must carry exactly
                    // the characters calculate compares against.
                    input = input + ((Button) v).getText();
                    calc_input.setText(input);
                }
            });
        }
        findViewById(R.id.calc_equal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calc_result.setText(calculate(input));
            }
        });
        findViewById(R.id.calc_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input = "";
                calc_input.setText("");
                calc_result.setText("");
            }
        });
    }

    /**
     * Works the typed line out from left to right; a missing number counts as 0, so "−5" gives -5.
     */
    public String calculate(String expression) {
        try {
            BigDecimal result = BigDecimal.ZERO;
            char op = '+';
            String number = "";
            // Runs one step past the end with '=' as a sentinel so the last number is applied; an
            // empty expression therefore gives "0".
            for (int i = 0; i <= expression.length(); i++) {
                char c = i < expression.length() ? expression.charAt(i) : '=';
                if (Character.isDigit(c) || c == '.') {
                    number = number + c;
                    continue;
                }
                // An empty number counts as 0: a trailing operator as in "5×" gives 0, and "5÷"
                // divides by zero and returns the error text.
                BigDecimal value = number.isEmpty() ? BigDecimal.ZERO : new BigDecimal(number);
                // Each number is applied with the operator that came before it, so "2+3×4" gives
                // (2+3)×4 = 20, not 14.
                if (op == '+') result = result.add(value);
                else if (op == '−') result = result.subtract(value);
                else if (op == '×') result = result.multiply(value);
                else if (op == '÷') result = result.divide(value, MathContext.DECIMAL64);
                op = c;
                number = "";
            }
            // Trailing zeros are dropped and plain notation kept, so 2.50 shows as 2.5 and 100
            // stays 100 instead of 1E+2.
            return result.stripTrailingZeros().toPlainString();
        } catch (ArithmeticException | NumberFormatException e) {
            // Reached on division by zero or a malformed number such as "1.2.3" or a lone ".".
            return getString(R.string.calc_error);
        }
    }
}
