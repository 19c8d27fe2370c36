package com.quarira.transkey;

/** Told of each key: 0 a character was typed, 1 one was deleted, 2 all were cleared. */
public interface ITransKeyActionListenerEx {
    void input(int type);
}
