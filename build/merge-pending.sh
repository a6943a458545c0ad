#!/bin/sh
# git merge driver for build/pending.txt: a file stays pending only while both sides still list it.
# usage (git config): merge.pending.driver "sh build/merge-pending.sh %O %A %B"
LC_ALL=C sort -u "$2" > "$2.ours"; LC_ALL=C sort -u "$3" > "$2.theirs"
LC_ALL=C comm -12 "$2.ours" "$2.theirs" > "$2"; rm -f "$2.ours" "$2.theirs"
