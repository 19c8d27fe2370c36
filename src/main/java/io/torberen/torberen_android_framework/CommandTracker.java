/*
 * Tracks outstanding command ids and reports when the last one finishes. addCommand appends an
 * entry and bumps a counter. terminateCommand removes the first entry with a matching id and
 * decrements the counter. Once the counter reaches zero with nothing left to iterate, it passes
 * that id to the listener.
 */
package io.torberen.torberen_android_framework;

import java.util.ArrayList;
import java.util.Iterator;

class CommandTracker
{
    /**
     * Changes only together with an add to or removal from commands, so it equals the list size.
     */
    private int commandCount = 0;
    private ArrayList<CommandEntry> commands = new ArrayList<>();
    private TerminateListener listener = null;

    interface TerminateListener
    {
        void onAllCommandTerminate(int commandId);
    }

    class CommandEntry
    {
        int commandId;
        boolean terminated;

        CommandEntry(int cmId)
        {
            commandId = cmId;
        }
    }

    CommandTracker(TerminateListener listh)
    {
        listener = listh;
    }

    void release()
    {
        listener = null;
    }

    synchronized boolean addCommand(int commandId)
    {
        CommandTracker.CommandEntry ent;

        commandCount++;
        ent = new CommandTracker.CommandEntry(commandId);
        commands.add(ent);
        // There is no failure path, so callers always get true.
        return (true);
    }

    synchronized void terminateCommand(int commandId)
    {
        Iterator<CommandTracker.CommandEntry> iterator = commands.iterator();
        CommandTracker.CommandEntry ent;

        while (iterator.hasNext())
        {
            ent = iterator.next();
            if (ent.commandId == commandId)
            {
                commandCount--;
                ent.terminated = true;
                iterator.remove();
                // While other commands are pending, only the first entry with this id is removed.
                // A duplicate id needs a second call.
                if (commandCount != 0)
                    break;
            }
            // Example: add 5, add 7; terminate 7 leaves the count at 1 and breaks. Terminate 5
            // drops it to 0 with an empty list, so the listener gets 5.
            if (commandCount == 0 && !iterator.hasNext())
                listener.onAllCommandTerminate(ent.commandId);
        }
    }
}
