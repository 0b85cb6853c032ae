/* Stand-in for com.adventnet.nms.poll.ExpressionParser (management host framework): evaluates an arithmetic expression (+ - * / and parentheses) over named operands (OIDs, properties, $variables) with whole numbers. */
package com.adventnet.nms.poll;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ExpressionParser {
    private Hashtable variables = new Hashtable();

    public Hashtable getVariablesHash() { return variables; }
    public void setVariablesHash(Hashtable variables) { this.variables = variables == null ? new Hashtable() : variables; }

    private static List<String> tokens(String expr) {
        List<String> out = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        for (char ch : expr.toCharArray()) {
            if ("+-*/()".indexOf(ch) >= 0 || Character.isWhitespace(ch)) {
                if (cur.length() > 0) out.add(cur.toString());
                cur.setLength(0);
                if (!Character.isWhitespace(ch)) out.add(String.valueOf(ch));
            } else {
                cur.append(ch);
            }
        }
        if (cur.length() > 0) out.add(cur.toString());
        return out;
    }

    private static boolean isOperator(String t) { return t.length() == 1 && "+-*/".indexOf(t.charAt(0)) >= 0; }
    private static int rank(String op) { return op.equals("+") || op.equals("-") ? 1 : 2; }

    /** True when the text is an expression over operands (it holds an operator or a parenthesis), not a single OID. */
    public boolean getIsExpression(String expr) {
        if (expr == null) return false;
        for (String t : tokens(expr)) if (t.length() == 1 && "+-*/()".indexOf(t.charAt(0)) >= 0) return true;
        return false;
    }

    /** The expression in postfix order, tokens separated by spaces. */
    public String convert_toPostFix(String expr) {
        StringBuilder out = new StringBuilder();
        Deque<String> ops = new ArrayDeque<String>();
        for (String t : tokens(expr)) {
            if (t.equals("(")) ops.push(t);
            else if (t.equals(")")) {
                while (!ops.isEmpty() && !ops.peek().equals("(")) out.append(ops.pop()).append(' ');
                if (!ops.isEmpty()) ops.pop();
            } else if (isOperator(t)) {
                while (!ops.isEmpty() && isOperator(ops.peek()) && rank(ops.peek()) >= rank(t)) out.append(ops.pop()).append(' ');
                ops.push(t);
            } else out.append(t).append(' ');
        }
        while (!ops.isEmpty()) {
            String op = ops.pop();
            if (!op.equals("(")) out.append(op).append(' ');
        }
        return out.toString().trim();
    }

    /** The operands that are neither numbers nor $variables, in order of first use. */
    public String[] getOIDsFromExpression(String expr) {
        Set<String> names = new LinkedHashSet<String>();
        for (String t : tokens(expr)) {
            if (t.length() == 1 && "+-*/()".indexOf(t.charAt(0)) >= 0) continue;
            if (t.startsWith("$") || isNumber(t)) continue;
            names.add(t);
        }
        return names.toArray(new String[0]);
    }

    private static boolean isNumber(String t) {
        try {
            new BigDecimal(t);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The value of a postfix expression with the variables set; null when an operand has no value or a division is by zero. */
    public BigInteger evaluateExpr(String postfix) {
        Deque<BigDecimal> stack = new ArrayDeque<BigDecimal>();
        for (String t : postfix.trim().split("\\s+")) {
            if (t.isEmpty()) continue;
            if (isOperator(t)) {
                if (stack.size() < 2) return null;
                BigDecimal b = stack.pop();
                BigDecimal a = stack.pop();
                if (t.equals("+")) stack.push(a.add(b));
                else if (t.equals("-")) stack.push(a.subtract(b));
                else if (t.equals("*")) stack.push(a.multiply(b));
                else {
                    if (b.signum() == 0) return null;
                    stack.push(a.divide(b, 10, BigDecimal.ROUND_HALF_UP));
                }
            } else {
                Object v = variables.get(t);
                String s = v != null ? v.toString().trim() : t;
                if (!isNumber(s)) return null;
                stack.push(new BigDecimal(s));
            }
        }
        return stack.size() == 1 ? stack.pop().setScale(0, BigDecimal.ROUND_DOWN).toBigInteger() : null;
    }
}
