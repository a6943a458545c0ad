#!/bin/sh
# git merge driver for build/pending.txt and build/wip.txt, as sets of lines: a line stays when both sides keep it
# or when one side added it; a line either side removed is gone. Comment lines come first, in the base's order.
# usage (git config): merge.pending.driver "sh build/merge-pending.sh %O %A %B"
python3 - "$1" "$2" "$3" <<'PY'
import sys
o, a, b = (open(p).read().splitlines() for p in sys.argv[1:4])
so, sa, sb = set(o), set(a), set(b)
keep = (sa & sb) | (sa - so) | (sb - so)
head = [l for l in a if l.startswith('#') and l in keep]
body = sorted(l for l in keep if l.strip() and not l.startswith('#'))
open(sys.argv[2], 'w').write('\n'.join(head + body) + '\n')
PY
