package cc.pollo.common.misc;

/**
 * Contract for a component that loads its data in enable and releases it in disable.
 */
public interface Manager {

    /**
     * Call methods to load data from files, variables, etc in this method.
     */
    void enable();

    /**
     * Call methods to unload data from files, variables, etc in this method.
     */
    void disable();
}
