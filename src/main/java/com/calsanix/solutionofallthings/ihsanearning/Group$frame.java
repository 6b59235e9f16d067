/*
 * Dispatches numbered procedure calls for the Group form. Each matchN method checks a call of N
 * arguments against its selector, stores the accepted arguments in the CallContext and sets proc
 * and pc, and the applyN method with the same arity runs that selector by casting the arguments
 * and calling either a static Group method or the Group object held in $main. Selectors are
 * grouped by arity: 15 to 50 take no arguments; 1, 3, 5, 10, 11 and 12 take one; 2, 3, 6, 7, 9 and
 * 14 take two; 8 and 13 take four. Any other selector at a given arity is passed to ModuleBody.
 * Branches that call through $main need that field to be non-null before they are applied.
 */
package com.calsanix.solutionofallthings.ihsanearning;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes ModuleMethod calls to the Group form by selector number.
public class Group$frame extends ModuleBody
{
    /**
     * The Group instance that the non-static branches of apply0, apply1, apply2 and apply4 call
     * into; nothing in this class assigns it.
     */
    Group $main;
    
    /**
     * Accepts every zero-argument selector from 15 to 50 without any type check, because there are
     * no arguments to check; returning 0 reports a successful match.
     */
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15: {
                // proc records the method to run, and pc is set to 0 to match the argument count,
                // as pc is set to 1, 2 and 4 in the other match methods.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 16: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 17: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 18: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 19: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 20: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 21: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 22: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 23: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 24: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 25: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 26: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 27: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 28: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 29: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 30: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 31: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 32: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 33: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 34: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 35: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 36: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 37: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 38: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 39: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 40: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 41: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 42: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 43: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 44: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 45: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 46: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 47: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 48: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 49: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 50: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            // Any selector outside 15 to 50 is left to ModuleBody's own handling, for example
            // selector 1 called with no arguments.
            default: {
                return super.match0(moduleMethod, callContext);
            }
        }
    }
    
    /**
     * Runs a zero-argument selector that match0 accepted. Most selectors call a static Group
     * method and return its result unchanged; only 16, 18, 19, 28, 35 and 42 go through $main. For
     * example, selector 28 returns whatever $main.Button1$Click() returns.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15: {
                return Group.lambda2();
            }
            case 16: {
                // $define has no result to pass on, so Values.empty is returned as the call's
                // value, as in the other void branches of this class.
                this.$main.$define();
                return Values.empty;
            }
            case 17: {
                return Group.lambda3();
            }
            case 18: {
                return this.$main.Group$Initialize();
            }
            case 19: {
                return this.$main.Group$BackPressed();
            }
            case 20: {
                return Group.lambda4();
            }
            case 21: {
                return Group.lambda5();
            }
            case 22: {
                return Group.lambda6();
            }
            case 23: {
                return Group.lambda7();
            }
            case 24: {
                return Group.lambda8();
            }
            case 25: {
                return Group.lambda9();
            }
            case 26: {
                return Group.lambda10();
            }
            case 27: {
                return Group.lambda11();
            }
            case 28: {
                return this.$main.Button1$Click();
            }
            case 29: {
                return Group.lambda12();
            }
            case 30: {
                return Group.lambda13();
            }
            case 31: {
                return Group.lambda14();
            }
            case 32: {
                return Group.lambda15();
            }
            case 33: {
                return Group.lambda16();
            }
            case 34: {
                return Group.lambda17();
            }
            case 35: {
                return this.$main.Button2$Click();
            }
            case 36: {
                return Group.lambda18();
            }
            case 37: {
                return Group.lambda19();
            }
            case 38: {
                return Group.lambda20();
            }
            case 39: {
                return Group.lambda21();
            }
            case 40: {
                return Group.lambda22();
            }
            case 41: {
                return Group.lambda23();
            }
            case 42: {
                return this.$main.Button3$Click();
            }
            case 43: {
                return Group.lambda24();
            }
            case 44: {
                return Group.lambda25();
            }
            case 45: {
                return Group.lambda26();
            }
            case 46: {
                return Group.lambda27();
            }
            case 47: {
                return Group.lambda28();
            }
            case 48: {
                return Group.lambda29();
            }
            case 49: {
                return Group.lambda30();
            }
            case 50: {
                return Group.lambda31();
            }
            // Selectors with no zero-argument case here go to ModuleBody.apply0.
            default: {
                return super.apply0(moduleMethod);
            }
        }
    }
    
    /**
     * Checks a one-argument call. Selectors 3 and 5 accept only a Symbol, and the other four
     * accept any object. An accepted argument goes into value1 and pc becomes 1.
     */
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object o, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 3: {
                if (o instanceof Symbol) {
                    callContext.value1 = o;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                // A rejected argument returns this negative code before any field is written, so
                // callContext is left as it was.
                return -786431;
            }
            case 5: {
                if (o instanceof Symbol) {
                    callContext.value1 = o;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            }
            // Selectors 1, 10, 11 and 12 take any object, so no failure code is possible for them.
            case 10: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 11: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 12: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            // A one-argument call to a selector not listed here, such as 2, is handled by
            // ModuleBody.
            default: {
                return super.match1(moduleMethod, o, callContext);
            }
        }
    }
    
    /**
     * Runs a one-argument selector. Selector 3 with one argument is the single-argument form of
     * lookup-in-form-environment. match2 also accepts selector 3, and apply2 then passes the
     * second argument on to a two-argument lookupInFormEnvironment.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object o) throws Throwable {
        switch (moduleMethod.selector) {
            case 1: {
                this.$main.androidLogForm(o);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                // The cast is guarded even though match1 already tested for Symbol. A call that
                // reaches apply1 with a non-Symbol argument therefore fails with a WrongType
                // naming lookup-in-form-environment and argument 1, rather than a bare
                // ClassCastException.
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, o);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 5: {
                // Same guarded cast as selector 3, but here the WrongType names
                // is-bound-in-form-environment.
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "is-bound-in-form-environment", 1, o);
                }
                // The primitive boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE
                // constant, so the result is always one of those two objects.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10: {
                // Selectors 1, 10, 11 and 12 pass the argument uncast, so any check on its type is
                // left to the Group method.
                this.$main.addToFormDoAfterCreation(o);
                return Values.empty;
            }
            case 11: {
                this.$main.sendError(o);
                return Values.empty;
            }
            case 12: {
                this.$main.processException(o);
                return Values.empty;
            }
            // One-argument calls for selectors not handled above fall through to
            // ModuleBody.apply1.
            default: {
                return super.apply1(moduleMethod, o);
            }
        }
    }
    
    /**
     * Checks a two-argument call. Selectors 2, 3 and 6 require the first argument to be a Symbol,
     * and no case checks the second argument. Selectors 7, 9 and 14 accept both arguments as they
     * are. On success both values are stored and pc becomes 2.
     */
    @Override
    public int match2(final ModuleMethod moduleMethod, final Object o, final Object o2, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 2: {
                // The type test runs before value1 or value2 is written, so a rejected call leaves
                // callContext unchanged.
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 3: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 6: {
                if (!(o instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 7: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 9: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 14: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            // Two-argument calls for any other selector go to ModuleBody.match2.
            default: {
                return super.match2(moduleMethod, o, o2, callContext);
            }
        }
    }
    
    /**
     * Runs a two-argument selector that match2 accepted. Only the first argument of selectors 2, 3
     * and 6 is cast; the second is always passed through as a plain Object.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Symbol symbol;
                // The cast is guarded again so that a call which skips match2 reports argument 1
                // of add-to-form-environment through WrongType.
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-form-environment", 1, o);
                }
                this.$main.addToFormEnvironment(symbol, o2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "lookup-in-form-environment", 1, o);
                }
                // Two-argument form of the lookup, reached when selector 3 is called with a second
                // argument. Its result is returned, while selectors 2 and 6 return Values.empty.
                return this.$main.lookupInFormEnvironment(symbol, o2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-global-var-environment", 1, o);
                }
                this.$main.addToGlobalVarEnvironment(symbol, o2);
                return Values.empty;
            }
            case 7: {
                // Selectors 7 and 9 hand both arguments over uncast, so their types are checked,
                // if at all, by addToEvents and addToGlobalVars.
                this.$main.addToEvents(o, o2);
                return Values.empty;
            }
            case 9: {
                this.$main.addToGlobalVars(o, o2);
                return Values.empty;
            }
            case 14: {
                // This branch returns lookupHandler's result to the caller, unlike the other
                // non-lookup two-argument branches.
                return this.$main.lookupHandler(o, o2);
            }
            default: {
                return super.apply2(moduleMethod, o, o2);
            }
        }
    }
    
    /**
     * Selector 8 accepts any four arguments. Selector 13 checks its arguments in order as
     * Component, String, String and Object[], and stops at the first mismatch. Each position
     * returns its own code, from -786431 for the first to -786428 for the fourth. Values accepted
     * before a mismatch stay in callContext: if o3 is not a String, value1 and value2 are already
     * written, but proc and pc are not set.
     */
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 8: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.value3 = o3;
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 13: {
                if (!(o instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = o;
                if (!(o2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = o2;
                if (!(o3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = o3;
                // Only an Object[] is accepted, so event arguments supplied as a list or any other
                // collection are rejected here.
                if (!(o4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            // Four-argument calls for selectors other than 8 and 13 go to ModuleBody.match4.
            default: {
                return super.match4(moduleMethod, o, o2, o3, o4, callContext);
            }
        }
    }
    
    /**
     * Runs a four-argument selector. Selector 8 hands all four arguments uncast to addToComponents
     * and returns Values.empty. Selector 13 casts each argument before it calls dispatchEvent.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8: {
                this.$main.addToComponents(o, o2, o3, o4);
                return Values.empty;
            }
            case 13: {
                Component component;
                // Each of the four casts has its own try block, so the WrongType reports the exact
                // position, 1 to 4, of the bad argument to dispatchEvent.
                try {
                    component = (Component)o;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 1, o);
                }
                String componentName;
                try {
                    componentName = (String)o2;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 2, o2);
                }
                String eventName;
                try {
                    eventName = (String)o3;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 3, o3);
                }
                Object[] args;
                try {
                    args = (Object[])o4;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "dispatchEvent", 4, o4);
                }
                // The component, its name, the event name and the argument array reach
                // $main.dispatchEvent in match4's order, and its boolean result is boxed to a
                // shared Boolean constant.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Unknown four-argument selectors are left to ModuleBody.apply4.
            default: {
                return super.apply4(moduleMethod, o, o2, o3, o4);
            }
        }
    }
}
