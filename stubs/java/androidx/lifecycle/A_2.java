// Stand-in for androidx.lifecycle's ViewModel, under the obfuscated name app.card.TypedFactory
// uses (A_2): the base of the models a C_2 factory makes.
package androidx.lifecycle;

public abstract class A_2 {
}
