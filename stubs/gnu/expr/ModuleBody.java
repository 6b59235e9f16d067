// Stand-in for Kawa's ModuleBody: the served Kawa no longer has the calling convention the frame is written against.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
    /** Answers that no procedure of this arity has the selector. */
    static final int NO_MATCH = -1048576;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw noSuchProcedure(proc, 0);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw noSuchProcedure(proc, 1);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw noSuchProcedure(proc, 2);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw noSuchProcedure(proc, 4);
    }

    static RuntimeException noSuchProcedure(ModuleMethod proc, int arity) {
        return new IllegalArgumentException("no procedure #" + proc.selector + " of " + arity + " arguments in " + proc.module.getClass().getName());
    }
}
