// Dagger Hilt's ActivityEntryPoint under its renamed name (stand-in).
package I8

interface a_2
