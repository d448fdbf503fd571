#!/usr/bin/env python3
"""Pins the ids that the hand-written R classes of src/main/java give (R.java and the top-level R$type.java
files, in hex or decimal) for every resource that the resource dirs define: writes a values/public.xml for aapt.
aapt v1 aborts unless attr is type 0x01, while these ids put attr elsewhere (0x7f04): public.xml swaps the
type byte of attr with that of the type pinned at 0x01, and tools/retype.py swaps them back in aapt's
output. The two type bytes are written to OUT.xml.swap.
usage: public.py OUT.xml JAVA_SRC_DIR RES_DIR..."""
import os, re, sys
out, src, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu', 'mipmap', 'raw', 'xml'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals',
              'style': 'style', 'attr': 'attr', 'drawable': 'drawable', 'fraction': 'fraction'}

# pinned ids: type -> R name -> id
pins = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if not re.fullmatch(r'R(\$[a-z]+)?\.java', f):
            continue
        typ = f[2:-5] if '$' in f else None
        for line in open(os.path.join(d, f), encoding='utf-8', errors='replace'):
            m = re.search(r'class ([a-z]+)\b', line)
            if m and typ is None and 'R' != m.group(1):
                cur = m.group(1)
            m = re.search(r'static final int ([A-Za-z0-9_]+)\s*=\s*(0x[0-9a-fA-F]{8}|[0-9]+)\s*;', line)
            if m:
                t = typ or cur
                if t != 'styleable':   # hex or decimal, as the file writes it
                    pins.setdefault(t, {})[m.group(1)] = f'0x{int(m.group(2), 0):08x}'

# defined resources: type -> R name -> resource name
defined = {}
def add(t, n):
    defined.setdefault(t, {})[n.replace('.', '_')] = n
for r in res_dirs:
    for d, _, fs in os.walk(r):
        base = os.path.basename(d).split('-')[0]
        for f in fs:
            p = os.path.join(d, f)
            if base in FILE_TYPES:
                add(base, f.split('.')[0])
            if not f.endswith('.xml'):
                continue
            text = open(p, encoding='utf-8', errors='replace').read()
            for n in re.findall(r'@\+id/([A-Za-z0-9_.]+)', text):
                add('id', n)
            if base == 'values':
                for tag, n in re.findall(r'<([a-z-]+)\s[^>]*?name="([^"]+)"', text):
                    if tag == 'item':
                        pass
                    elif tag in ('enum', 'flag'):   # aapt v1 makes an id of each
                        add('id', n)
                    elif tag in VALUE_TAGS and not n.startswith('android:'):
                        add(VALUE_TAGS[tag], n)
                for attrs in re.findall(r'<item\s([^>]*)>', text):
                    t = re.search(r'type="([a-z]+)"', attrs); n = re.search(r'name="([^"]+)"', attrs)
                    if t and n:
                        add(t.group(1), n.group(1))

attr_type = int(next(iter(pins.get('attr', {}).values()), '0x7f010000')[4:6], 16)
def retyped(i):
    t = int(i[4:6], 16)
    t = 1 if t == attr_type else attr_type if t == 1 else t
    return f'{i[:4]}{t:02x}{i[6:]}'
with open(out + '.swap', 'w') as o:
    o.write(f'{attr_type}\n')
with open(out, 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t in sorted(pins):
        for rn, i in sorted(pins[t].items(), key=lambda x: x[1]):
            n = defined.get(t, {}).get(rn)
            if n:
                if t == 'id':   # aapt v1 reads public.xml before the layouts' @+id
                    o.write(f'  <item type="id" name="{n}"/>\n')
                o.write(f'  <public type="{t}" name="{n}" id="{retyped(i)}"/>\n')
    o.write('</resources>\n')
