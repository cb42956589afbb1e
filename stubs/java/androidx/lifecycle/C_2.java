// Stand-in for androidx.lifecycle's ViewModelProvider.Factory, under the obfuscated names
// app.card.TypedFactory uses (C_2, d = create): makes the model of the given class.
package androidx.lifecycle;

public interface C_2 {
    A_2 d(Class modelClass);
}
