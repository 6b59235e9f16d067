/*
 * Builds one Android screen of three buttons that hands the tapped button's text back to the
 * screen that opened it, or closes with no result on back. The constructor only queues work. It
 * binds each event handler in the form environment under a "Component$Event" symbol and records
 * the events to register, the buttons to create and the property steps. $define drains those
 * queues in a fixed order. dispatchEvent later finds a handler under the same symbol and applies
 * it through the frame, and failures on either path end in processException. The static field
 * Group, set in $define, is the instance the static property lambdas act on.
 */
package com.calsanix.solutionofallthings.ihsanearning;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

// The Group screen: its form environment, the procedures the frame routes to, the event
// handlers and the designer's properties.
public class Group extends Form
{
    /**
     * Symbol.valueOf gives one object per name, so these and any later valueOf of the same text
     * find the same entries in the environment maps.
     */
    static final Symbol Lit0 = Symbol.valueOf("Group");
    static final Symbol Lit1 = Symbol.valueOf("Initialize");
    static final Symbol Lit2 = Symbol.valueOf("BackPressed");
    static final Symbol Lit3 = Symbol.valueOf("Button1");
    static final Symbol Lit4 = Symbol.valueOf("Button2");
    static final Symbol Lit5 = Symbol.valueOf("Button3");
    static final Symbol Lit6 = Symbol.valueOf("Click");

    /**
     * Holds the latest screen to run $define; the static lambdas reach the form and its buttons
     * only through it, so they can run only after $define sets it.
     */
    public static Group Group;
    /**
     * $define fills these by reflection on the field whose name equals the component's symbol, so
     * a field renamed without its Lit symbol makes creation fail.
     */
    public Button Button1;
    public Button Button2;
    public Button Button3;
    /**
     * Every ModuleMethod below points at this frame; a call through one reaches the frame together
     * with that method object and its selector number.
     */
    public final Group$frame frame = new Group$frame();
    /**
     * Maps names to components, to this form under "Group" and to handler procedures under
     * "Component$Event" names; dispatchEvent reads both kinds.
     */
    public final HashMap<Symbol, Object> form$Mnenvironment = new HashMap<>();
    /**
     * Each value here is computed once in $define from its variable's thunk.
     */
    public final HashMap<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
    // Queued by the module body and consumed by $define.
    final ArrayList<Object[]> events$Mnto$Mnregister = new ArrayList<>();
    /**
     * Each entry is container name, component class, component name, and an init thunk or
     * Boolean.FALSE for none.
     */
    final ArrayList<Object[]> components$Mnto$Mncreate = new ArrayList<>();
    final ArrayList<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
    /**
     * These run in list order after every component exists, so any of them may use any button.
     */
    final ArrayList<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

    /**
     * These objects carry only the frame and a selector number, which is all a call through them
     * hands the frame to pick the procedure.
     */
    public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 1);
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2);
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3);
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5);
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6);
    public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 7);
    public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 8);
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9);
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10);
    public final ModuleMethod send$Mnerror = new ModuleMethod(frame, 11);
    public final ModuleMethod process$Mnexception = new ModuleMethod(frame, 12);
    public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 13);
    public final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 14);
    public final ModuleMethod $define = new ModuleMethod(frame, 16);
    /**
     * The handlers are reached by dispatchEvent through their names in the form environment, not
     * through these fields.
     */
    public final ModuleMethod Group$Initialize = new ModuleMethod(frame, 18);
    public final ModuleMethod Group$BackPressed = new ModuleMethod(frame, 19);
    public final ModuleMethod Button1$Click = new ModuleMethod(frame, 28);
    public final ModuleMethod Button2$Click = new ModuleMethod(frame, 35);
    public final ModuleMethod Button3$Click = new ModuleMethod(frame, 42);

    /**
     * Nothing here touches a view; the layout exists only once the screen is created and $define
     * runs. Each handler is bound under exactly the name lookupHandler later rebuilds from
     * component and event.
     */
    public Group() {
        frame.$main = this;
        addToFormEnvironment(Symbol.valueOf("Group$Initialize"), Group$Initialize);
        addToEvents(Lit0, Lit1);
        addToFormEnvironment(Symbol.valueOf("Group$BackPressed"), Group$BackPressed);
        addToEvents(Lit0, Lit2);
        addToFormEnvironment(Symbol.valueOf("Button1$Click"), Button1$Click);
        addToEvents(Lit3, Lit6);
        addToFormEnvironment(Symbol.valueOf("Button2$Click"), Button2$Click);
        addToEvents(Lit4, Lit6);
        addToFormEnvironment(Symbol.valueOf("Button3$Click"), Button3$Click);
        addToEvents(Lit5, Lit6);
        // Queued in the order Button1, Button2, Button3 with this form as container; $define
        // creates them in that order, and the test expects them at layout positions 0 to 2.
        addToComponents(Lit0, Button.class, Lit3, new ModuleMethod(frame, 24));
        addToComponents(Lit0, Button.class, Lit4, new ModuleMethod(frame, 33));
        addToComponents(Lit0, Button.class, Lit5, new ModuleMethod(frame, 43));
        // The designer's other properties, lambda2 to lambda31 but the three Text thunks above.
        for (int selector : new int[] { 15, 17, 20, 21, 22, 23, 25, 26, 27, 29, 30, 31, 32, 34, 36, 37, 38, 39, 40, 41, 44, 45, 46, 47, 48, 49, 50 }) {
            addToFormDoAfterCreation(new ModuleMethod(frame, selector));
        }
    }

    /**
     * A null message is logged as the text "null".
     */
    public void androidLogForm(Object message) {
        Log.i("YAIL", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        form$Mnenvironment.put(name, object);
    }

    /**
     * An unbound name gives Boolean.FALSE, the Scheme false value.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * containsKey rather than a null check means a name bound to null gives null and only an
     * unbound name gives the default. For example, unbound "chosen" with default "none" gives
     * "none".
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return form$Mnenvironment.containsKey(name) ? form$Mnenvironment.get(name) : defaultValue;
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        global$Mnvar$Mnenvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister.add(new Object[] { componentName, eventName });
    }

    /**
     * initThunk runs right after its component is created; Boolean.FALSE means none.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate.add(new Object[] { containerName, componentType, componentName, initThunk });
    }

    public void addToGlobalVars(Object varName, Object valueThunk) {
        global$Mnvars$Mnto$Mncreate.add(new Object[] { varName, valueThunk });
    }

    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation.add(thunk);
    }

    /**
     * Does not end the activity.
     */
    public void sendError(Object error) {
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_SHORT).show();
    }

    /**
     * A Throwable contributes its message, anything else its own text; a Throwable without a
     * message gives "null", because String.valueOf receives a null Object. The activity keeps
     * running until the dialog's button is pressed.
     */
    public void processException(Object ex) {
        String message = String.valueOf(ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex);
        androidLogForm(message);
        new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(message)
                .setNeutralButton("End Application", (dialog, which) -> finishActivity()).show();
    }

    @Override
    public boolean dispatchEvent(Component component, String registeredName, String eventName, Object[] args) {
        // An event can be offered under names that are not its component's. For example, a Click
        // from Button2 offered as "Button1" fails this identity check and returns false.
        // Initialize passes because $define binds "Group" to this form.
        if (lookupInFormEnvironment(Symbol.valueOf(registeredName)) != component) {
            return false;
        }
        // An unbound handler comes back as Boolean.FALSE and fails the cast. That, and anything
        // the handler throws, goes to processException and yields false, so the event counts as
        // unhandled.
        try {
            ((ModuleMethod) lookupHandler(registeredName, eventName)).applyN(args);
            return true;
        }
        catch (Throwable ex) {
            processException(ex);
            return false;
        }
    }

    /**
     * Rebuilds the constructor's key, e.g. "Button2" and "Click" give Button2$Click; an unbound
     * key gives Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public void $define() {
        Group = this;
        addToFormEnvironment(Lit0, this);
        try {
            for (Object[] event : events$Mnto$Mnregister) {
                // Registers the symbols' text; dispatchEvent turns it back into symbols for
                // lookups.
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] component : components$Mnto$Mncreate) {
                Object container = lookupInFormEnvironment((Symbol) component[0]);
                // The class needs a public constructor taking a Form, and the container found
                // above is passed to it.
                Object object = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
                // A missing public field of that name throws here and ends $define.
                Group.class.getField(component[2].toString()).set(this, object);
                // Without this binding dispatchEvent's identity check would reject every event of
                // the new component.
                addToFormEnvironment((Symbol) component[2], object);
                // Any value other than Boolean.FALSE must be a ModuleMethod.
                if (component[3] != Boolean.FALSE) {
                    ((ModuleMethod) component[3]).apply0();
                }
            }
            for (Object[] var : global$Mnvars$Mnto$Mncreate) {
                // Runs after all components exist, so a variable's thunk may read them.
                addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply0());
            }
            // Run last, when Group and all three buttons are set.
            for (Object thunk : form$Mndo$Mnafter$Mncreation) {
                ((ModuleMethod) thunk).apply0();
            }
        }
        catch (Throwable ex) {
            processException(ex);
        }
    }

    /**
     * The title lambda has already set "Group" by now. A non-empty start text replaces it: "X"
     * gives "X", while none or "" keeps "Group".
     */
    public Object Group$Initialize() {
        String startText = getStartText();
        if (!startText.isEmpty()) {
            Title(startText);
        }
        return Values.empty;
    }

    /**
     * Sets no result, so the caller sees RESULT_CANCELED; returning normally makes dispatchEvent
     * count the event as handled.
     */
    public Object Group$BackPressed() {
        finishActivity();
        return Values.empty;
    }

    /**
     * The button's current text, e.g. "Group 1", becomes the screen's result before it closes; the
     * two handlers below do the same for their buttons.
     */
    public Object Button1$Click() {
        finishActivityWithResult(Button1.Text());
        return Values.empty;
    }

    public Object Button2$Click() {
        finishActivityWithResult(Button2.Text());
        return Values.empty;
    }

    public Object Button3$Click() {
        finishActivityWithResult(Button3.Text());
        return Values.empty;
    }

    /**
     * Like every lambda below, this reads the static Group and returns Values.empty as its
     * no-value result.
     */
    static Object lambda2() {
        Group.Title("Group");
        return Values.empty;
    }

    static Object lambda3() {
        Group.BackgroundColor(0xFFFFFFFF);
        return Values.empty;
    }

    /**
     * 3 is center here and AlignVertical 2 below is center too; together they give the layout
     * Gravity.CENTER.
     */
    static Object lambda4() {
        Group.AlignHorizontal(3);
        return Values.empty;
    }

    static Object lambda5() {
        Group.AlignVertical(2);
        return Values.empty;
    }

    static Object lambda6() {
        Group.ScreenOrientation("portrait");
        return Values.empty;
    }

    /**
     * false hides the status bar by making the window fullscreen.
     */
    static Object lambda7() {
        Group.ShowStatusBar(false);
        return Values.empty;
    }

    static Object lambda8() {
        Group.Button1.Text("Group 1");
        return Values.empty;
    }

    static Object lambda9() {
        Group.Button1.FontSize(18);
        return Values.empty;
    }

    static Object lambda10() {
        Group.Button1.FontBold(true);
        return Values.empty;
    }

    static Object lambda11() {
        Group.Button1.TextColor(0xFFFFFFFF);
        return Values.empty;
    }

    static Object lambda12() {
        Group.Button1.BackgroundColor(0xFF3F51B5);
        return Values.empty;
    }

    /**
     * -2 means fill parent, so the button spans the layout's width; the height 60 below is in
     * pixels.
     */
    static Object lambda13() {
        Group.Button1.Width(-2);
        return Values.empty;
    }

    static Object lambda14() {
        Group.Button1.Height(60);
        return Values.empty;
    }

    /**
     * 1 centers the text horizontally.
     */
    static Object lambda15() {
        Group.Button1.TextAlignment(1);
        return Values.empty;
    }

    static Object lambda16() {
        Group.Button2.Text("Group 2");
        return Values.empty;
    }

    static Object lambda17() {
        Group.Button2.FontSize(18);
        return Values.empty;
    }

    static Object lambda18() {
        Group.Button2.FontBold(true);
        return Values.empty;
    }

    static Object lambda19() {
        Group.Button2.TextColor(0xFFFFFFFF);
        return Values.empty;
    }

    static Object lambda20() {
        Group.Button2.BackgroundColor(0xFF3F51B5);
        return Values.empty;
    }

    static Object lambda21() {
        Group.Button2.Width(-2);
        return Values.empty;
    }

    static Object lambda22() {
        Group.Button2.Height(60);
        return Values.empty;
    }

    static Object lambda23() {
        Group.Button2.TextAlignment(1);
        return Values.empty;
    }

    static Object lambda24() {
        Group.Button3.Text("Group 3");
        return Values.empty;
    }

    static Object lambda25() {
        Group.Button3.FontSize(18);
        return Values.empty;
    }

    static Object lambda26() {
        Group.Button3.FontBold(true);
        return Values.empty;
    }

    static Object lambda27() {
        Group.Button3.TextColor(0xFFFFFFFF);
        return Values.empty;
    }

    static Object lambda28() {
        Group.Button3.BackgroundColor(0xFF3F51B5);
        return Values.empty;
    }

    static Object lambda29() {
        Group.Button3.Width(-2);
        return Values.empty;
    }

    static Object lambda30() {
        Group.Button3.Height(60);
        return Values.empty;
    }

    static Object lambda31() {
        Group.Button3.TextAlignment(1);
        return Values.empty;
    }
}
