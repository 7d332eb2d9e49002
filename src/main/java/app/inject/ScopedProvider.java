/*
 * Tags a Provider as scoped; it adds no methods of its own.
 */
package app.inject;

import f4.Provider;

public interface ScopedProvider extends Provider {

}
